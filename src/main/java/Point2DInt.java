/**
 * A mutable pair of integer x and y coordinates.
 */
public class Point2DInt {

    public int x;
    public int y;

    public Point2DInt(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
