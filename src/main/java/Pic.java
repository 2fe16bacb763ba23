import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Drawing goes to an offscreen buffer and becomes visible only when draw() copies it to the
 * display image; the window is created lazily by show().
 */
public class Pic implements ActionListener, MouseListener, MouseMotionListener, KeyListener {

    protected int w;   // width of canvas in pixels
    protected int h;   // height of canvas in pixels
    private BufferedImage displayImage; // the Java Swing object is displays on the canvas.
    /**
     * Every drawing command writes here; the display image lags behind until draw() is called.
     */
    private BufferedImage bufferImage;  // the Java Swing object is used to draw to. The display image is updated from this one when
    // the user calls draw().
    private Graphics2D display;  // use this Java object to draw to the displayImage
    private Graphics2D buffer;   // use this Java object to draw to the bufferImage
    private JFrame frame;      // need this for the main window
    private JLabel canvas;             // need this for the mouse listener
    private Color clearColor;  // Can be set, used by clear()
    private Color penColor;    // used by all drawing commands.

    // We have to use thread constructs in Java to deal with the mouse and keyboard.
    private volatile boolean mouse1Down;
    /**
     * Volatile so the drawing loop sees updates made on the Swing event thread without locking.
     */
    private volatile boolean mouse2Down;
    private volatile int mouseX;
    private volatile int mouseY;
    /**
     * Filled on the event thread and drained by the program thread, so every access holds keyLock.
     */
    private LinkedList<Character> keyBuffer;  // Note: the generics (<character>) don't work with the primitive type char!
    private Object mouseLock; // lock for synchronization of mouse related operations
    private Object keyLock;   // lock for synchronization of key related operations
    private Font font;        // current font

    public Pic(int width, int height) {

        // Initialize variables.
        this.w = width;
        this.h = height;
        // Both images must have the same size, because draw() copies the buffer at the origin
        // without scaling.
        displayImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        bufferImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        display = displayImage.createGraphics();
        buffer = bufferImage.createGraphics();

        // Turn on antialiasing
        RenderingHints rh = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        rh.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        // Hints apply only to the buffer, the only graphics object that draws shapes.
        buffer.addRenderingHints(rh);

        // set pen color and clearing color:
        penColor = Color.BLACK;
        clearColor = Color.WHITE;
        // Clearing to the clear colour first makes a new picture start white, not transparent; the
        // pen colour is restored afterwards.
        buffer.setColor(clearColor);
        buffer.fillRect(0, 0, width, height);
        buffer.setColor(penColor);

        // set up keyboard and mouse:
        mouse1Down = false;
        mouse2Down = false;
        mouseLock = new Object();
        keyLock = new Object();
        keyBuffer = new LinkedList<Character>();

        font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    }

    // events
    public boolean mouse1Pressed() {
        return mouse1Down;
    }

    public boolean mouse2Pressed() {
        return mouse2Down;
    }

    public int getMouseX() {
        return mouseX;
    }

    public int getMouseY() {
        return mouseY;
    }

    /**
     * Only buttons 1 and 2 are tracked; other buttons just update the position. The lock keeps x
     * and y from one event together.
     */
    private void mouseUpdate(MouseEvent e, boolean buttonState) {
        synchronized (mouseLock) {
            if (e.getButton() == MouseEvent.BUTTON1) {
                mouse1Down = buttonState;
            }
            if (e.getButton() == MouseEvent.BUTTON2) {
                mouse2Down = buttonState;
            }
            mouseX = e.getX();
            mouseY = e.getY();
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
        mouseUpdate(e, true);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        mouseUpdate(e, false);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        // A drag event reports no button, so the button flags stay unchanged and only the position
        // is updated.
        mouseUpdate(e, true);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        synchronized (mouseLock) {
            mouseX = e.getX();
            mouseY = e.getY();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    public boolean keyWaiting() {
        synchronized (keyLock) {
            // Check this before nextKey(), which throws on an empty buffer.
            return keyBuffer.size() != 0;
        }
    }

    public char nextKey() {
        synchronized (keyLock) {
            // Keys come out in the order they were typed.
            return keyBuffer.remove();
        }
    }

    public void keyTyped(KeyEvent e) {
        synchronized (keyLock) {
            keyBuffer.addLast(e.getKeyChar());
        }
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    // draw() will cause the drawing to show up on the screen.
    // to animate, do:
    // loop {
    //   update picture through drawing operations offscreen
    //   call draw() to show the updated picture.
    // }
    public void show() {

        // Initialization is delayed 'till the user calls show().  
        // That way there is no window being shown if the user only wants to save an image.
        if (frame == null) {
            // set up drawing window
            frame = new JFrame();

            JMenuBar menuBar = new JMenuBar();
            JMenu fileMenu = new JMenu("File");
            menuBar.add(fileMenu);
            JMenuItem saveItem = new JMenuItem("Save...");
            saveItem.addActionListener(this);
            fileMenu.add(saveItem);
            frame.setJMenuBar(menuBar);

            // The label shows displayImage itself, so repaint() picks up whatever draw() copied
            // into it.
            ImageIcon icon = new ImageIcon(displayImage);
            canvas = new JLabel(icon);
            frame.setContentPane(canvas);

            // Disposing the window leaves the program running, so drawing loops must end on their
            // own.
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); // closing the window does NOT stop the program!
            frame.setTitle("");
            frame.setResizable(false);
            frame.pack();
            frame.setVisible(true);

            // set up keyboard and mouse:
            frame.addKeyListener(this);
            canvas.addMouseListener(this);
            canvas.addMouseMotionListener(this);

        }
        // immediately show the new picture
        frame.repaint();
    }

    public void actionPerformed(ActionEvent e) {
        // the only action we have to deal with is the Menu selection so far, so we don't have to actually check
        FileDialog chooser = new FileDialog(frame, "Please enter the filename with an extension (either jpg or png)", FileDialog.SAVE);
        chooser.setVisible(true);
        // getFile() is null when the dialog is cancelled.
        if (chooser.getFile() != null) {
            save(chooser.getDirectory() + File.separator + chooser.getFile());
        }
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font f) {
        font = f;
    }

    /**
     * The given colour is used for one pixel only; the pen colour is restored afterwards.
     */
    public void set(int x, int y, int colorRGB) {
        buffer.setColor(new Color(colorRGB));
        pixel(x, y);
        buffer.setColor(penColor);
    }

    public void centerText(int x, int y, String s) {
        buffer.setFont(font);
        FontMetrics fm = buffer.getFontMetrics();
        int textWidth = fm.stringWidth(s);
        // Adding the descent places the text bottom at y, centred horizontally on x; e.g. a width
        // of 40 starts drawing at x-20.
        int textHeight = fm.getDescent();
        buffer.drawString(s, x - textWidth / 2, y + textHeight);
    }

    public void leftText(int x, int y, String s) {
        buffer.setFont(font);
        FontMetrics fm = buffer.getFontMetrics();
        int textHeight = fm.getDescent();
        buffer.drawString(s, x, y + textHeight);
    }

    public void rightText(int x, int y, String s) {
        buffer.setFont(font);
        FontMetrics fm = buffer.getFontMetrics();
        int textWidth = fm.stringWidth(s);
        int textHeight = fm.getDescent();
        buffer.drawString(s, x - textWidth, y + textHeight);
    }

    public void line(double x0, double y0, double x1, double y1) {
        buffer.draw(new Line2D.Double(x0, y0, x1, y1));
    }

    // not particularly fast...
    public void pixel(double x, double y) {
        // Coordinates are truncated toward zero, so -0.5 lands on column 0.
        buffer.fillRect((int) x, (int) y, 1, 1);
    }

    /**
     * The radius argument is used as the diameter: radius 20 draws a circle 20 pixels across
     * centred on (x,y). Values of 1 or less draw one pixel.
     */
    public void circle(double x, double y, double radius) {
        if (radius <= 1) {
            pixel(x, y);
        } else {
            buffer.draw(new Ellipse2D.Double(x - radius / 2, y - radius / 2, radius, radius));
        }
    }

    public void filledCircle(double x, double y, double radius) {
        if (radius <= 1) {
            pixel(x, y);
        } else {
            buffer.fill(new Ellipse2D.Double(x - radius / 2, y - radius / 2, radius, radius));
        }
    }

    /**
     * The square is centred on (x,y); side lengths of 1 or less draw one pixel.
     */
    public void square(double x, double y, double sideLength) {
        if (sideLength <= 1) {
            pixel(x, y);
        } else {
            buffer.draw(new Rectangle2D.Double(x - sideLength / 2, y - sideLength / 2, sideLength, sideLength));
        }
    }

    public void filledSquare(double x, double y, double sideLength) {
        if (sideLength <= 1) {
            pixel(x, y);
        } else {
            buffer.fill(new Rectangle2D.Double(x - sideLength / 2, y - sideLength / 2, sideLength, sideLength));
        }
    }

    /**
     * Takes effect at the next clear(), not now.
     */
    public void setClearColor(int colorRGB) {
        clearColor = new Color(colorRGB);
    }

    /**
     * Clearing also publishes the frame, so anything drawn before is shown erased at once.
     */
    public void clear() {
        buffer.setColor(clearColor);
        buffer.fillRect(0, 0, w, h);
        buffer.setColor(penColor);
        draw();   // calling draw() here will make ALL set() operations obsolete up 'till now. 
    }

    public void setColor(int colorRGB) {
        // Also used to restore the pen after set() and clear().
        penColor = new Color(colorRGB);
        buffer.setColor(penColor);
    }

    public void draw() {
        // Copies the whole buffer over the display image, so the shown picture changes in one
        // step.
        display.drawImage(bufferImage, 0, 0, null);
        if (frame != null) {
            frame.repaint();
        }
    }

    public static void pause(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (Exception e) {
        }
    }

    public void save(String filename) {
        // convert the filename into a file object and store it.
        save(new File(filename));
    }

    public void save(File file) {
        // Only the last path part is used for the title and the extension check.
        String filename = file.getName();   // filename is just the label for the File object.
        if (frame != null) {
            frame.setTitle(filename);    // change the title of the displayWindow.
        }

        // the +1 is to start the substring at the beginning of the extension.
        String extension = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();

        // If it is a JPG or PNG image, go ahead and write it to the file.    
        if (extension.equals("jpg") || extension.equals("png")) {
            try {
                // The display image is saved, so drawing not yet published with draw() is left
                // out. Other extensions are ignored.
                BufferedImage image = displayImage;
                if (extension.equals("jpg")) {
                    // The JPEG writer takes no alpha channel, so the same pixels go in an RGB copy.
                    image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                    image.createGraphics().drawImage(displayImage, 0, 0, null);
                }
                ImageIO.write(image, extension, file);
            } catch (Exception e) {
                System.out.println("Error saving file.");
            }
        }
    }

    public static void main(String[] args) {

        Pic pic = new Pic(1024, 1024);

        pic.show();
        while (true) {
            if (pic.mouse1Pressed()) {
                pic.clear();
                pic.circle(pic.getMouseX(), pic.getMouseY(), 20);
                pic.draw();
                pause(20);
            }
            if (pic.keyWaiting()) {
                char key = pic.nextKey();
                System.out.println(key);
                pic.rightText(pic.getMouseX(), pic.getMouseY(), Character.toString(key) + "aaaaa");
                pic.draw();
            }

        }

    }

}
