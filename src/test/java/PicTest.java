/*
 * Draws into Pic and its grid and plane variants, saves to a temporary directory and reads the
 * file back with ImageIO to check single pixels; one test feeds synthetic AWT key and mouse events
 * straight to the listener methods.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PicTest {

    @TempDir
    File dir;

    private BufferedImage saved(Pic pic, String name) throws IOException {
        File file = new File(dir, name);
        pic.save(file.getPath());
        assertTrue(file.exists(), name + " was not written");
        return ImageIO.read(file);
    }

    private static int rgb(BufferedImage image, int x, int y) {
        // Masks off the alpha byte so expected colors can be written as 0xRRGGBB.
        return image.getRGB(x, y) & 0xffffff;
    }

    @Test
    void savesOnlyWhatWasDrawnAsPng() throws IOException {
        Pic pic = new Pic(100, 100);
        pic.setColor(0xff0000);
        pic.filledSquare(50, 50, 20);
        // Only what exists at draw() reaches the file: the blue circle added later leaves (10, 10)
        // white.
        pic.draw();
        pic.setColor(0x0000ff);
        pic.filledCircle(10, 10, 10);
        BufferedImage image = saved(pic, "pic.png");
        assertEquals(0xff0000, rgb(image, 50, 50));
        assertEquals(0xffffff, rgb(image, 5, 50));
        assertEquals(0xffffff, rgb(image, 10, 10));
    }

    @Test
    void savesJpg() throws IOException {
        Pic pic = new Pic(100, 100);
        pic.setColor(0x0000ff);
        pic.filledCircle(50, 50, 60);
        pic.draw();
        int pixel = rgb(saved(pic, "pic.jpg"), 50, 50);
        // JPEG is lossy, so pure blue is accepted within a margin per channel.
        assertTrue((pixel >> 16) < 20 && (pixel >> 8 & 0xff) < 20 && (pixel & 0xff) > 235, Integer.toHexString(pixel));
    }

    @Test
    void keysAndMouseButton() {
        Pic pic = new Pic(10, 10);
        JLabel source = new JLabel();
        for (char c : "ab".toCharArray()) {
            // Typed characters queue in order, so nextKey returns 'a' then 'b'.
            pic.keyTyped(new KeyEvent(source, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
        }
        assertEquals('a', pic.nextKey());
        assertEquals('b', pic.nextKey());
        assertFalse(pic.keyWaiting());

        pic.mousePressed(new MouseEvent(source, MouseEvent.MOUSE_PRESSED, 0, 0, 3, 7, 1, false, MouseEvent.BUTTON1));
        assertTrue(pic.mouse1Pressed());
        assertEquals(3, pic.getMouseX());
        assertEquals(7, pic.getMouseY());
        // Release clears the button flag but still moves the position, here to (4, 8).
        pic.mouseReleased(new MouseEvent(source, MouseEvent.MOUSE_RELEASED, 0, 0, 4, 8, 1, false, MouseEvent.BUTTON1));
        assertFalse(pic.mouse1Pressed());
        assertEquals(4, pic.getMouseX());
    }

    @Test
    void gridSetFillsOneSquare() throws IOException {
        // 4 columns by 3 rows of 5-pixel cells make a 20 by 15 image; set(2, 1) fills x 10 to 14,
        // y 5 to 9, and setWhite(0, 0) undoes the first cell.
        PicGrid grid = new PicGrid(4, 3, 5);
        grid.set(0, 0, 0x00ff00);
        grid.set(2, 1, 0x00ff00);
        grid.setWhite(0, 0);
        grid.draw();
        BufferedImage image = saved(grid, "grid.png");
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 15; y++) {
                boolean inside = x >= 10 && x < 15 && y >= 5 && y < 10;
                assertEquals(inside ? 0x00ff00 : 0xffffff, rgb(image, x, y), "(" + x + ", " + y + ")");
            }
        }
    }

    @Test
    void planeCoordinates() throws IOException {
        PlanePic plane = new PlanePic(100, 3, -2, 10);
        assertEquals(4.5, plane.userX(plane.scaleX(4.5)), 1e-9);
        assertEquals(-1.5, plane.userY(plane.scaleY(-1.5)), 1e-9);
        plane.point(new Point2D(4, 0));
        plane.draw();
        BufferedImage image = saved(plane, "plane.png");
        // User point (4, 0) lands on pixel (60, 30); the swapped position staying white catches
        // mixed-up axes.
        assertEquals(0x000000, rgb(image, 60, 30));
        assertEquals(0xffffff, rgb(image, 30, 60));
    }
}
