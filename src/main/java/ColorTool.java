/**
 * Packs red, green and blue into one int: red shifted 16 bits, green 8, blue lowest.
 */
public class ColorTool {

    public static int packRGB(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }
}
