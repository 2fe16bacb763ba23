public class Point2D {

    /**
     * A point in the plane, with public mutable fields and no checks.
     */
    public double x;
    public double y;

    /**
     * Arguments go into the fields unchanged, so NaN and infinities pass through.
     */
    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

}
