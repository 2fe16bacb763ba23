// A square canvas that is drawn on in user (plane) coordinates.
public class PlanePic extends Pic {

  // xmin, ymin, xmax and ymax define the window we are working in

  // derived parameters:
  private double xmin;
  private double xmax;
  private double ymin;
  private double ymax;

  private double xc;
  private double yc;

  // the dimensions of the sides of the canvas in pixels (at the current resolution)
  private int size;

  // pixels per user unit, in other words, 1/res is the distance between 2 neighbouring pixels in the plane.
  private double res;

  public static void main(String[] args) {

    // 512 pixels at 100 pixels per unit show -2.56 to 2.56 on both axes around the origin.
    PlanePic pp = new PlanePic(512, 0, 0, 100);
    pp.show();

    pp.clear();

    pp.point(new Point2D(0, 0));
    pp.point(new Point2D(2.5, 2.5));
    pp.point(new Point2D(0, 2.5));
    pp.point(new Point2D(-2.5, 0));
    pp.point(new Point2D(1, 1));
    pp.line(new Point2D(0, 0), new Point2D(1, 1));
    pp.circle(new Point2D(-1, 0), 1);
    pp.square(new Point2D(-1, 1), 1);
    pp.filledCircle(new Point2D(-1, -1), 1);

    pp.centerText(new Point2D(1, -1), "hello,");
    pp.leftText(new Point2D(1, -1.25), "world");
    pp.rightText(new Point2D(1, -1.5), "!!!!");

    pp.line(new Point2D(-1.5, 0), new Point2D(-.5, 0));
    pp.line(new Point2D(-1, .5), new Point2D(-1, -.5));

    pp.draw();

    // test mouse
    while (true) {
      if (pp.mouse1Pressed()) {
        pp.circle(new Point2D(pp.userX(pp.getMouseX()), pp.userY(pp.getMouseY())), .25);
        pp.point(new Point2D(pp.userX(pp.getMouseX()), pp.userY(pp.getMouseY())));
        System.out.println("(" + pp.userX(pp.getMouseX()) + ", " + pp.userY(pp.getMouseY()) + ")");
      }
      pp.draw();
      pause(20);
    }

  }

  /**
   * The canvas is size by size pixels centred on (xc,yc); res is pixels per user unit, so the half
   * width is size/2/res units.
   */
  public PlanePic(int size, double xc, double yc, double res) {
    super(size, size);

    this.xc = xc;
    this.yc = yc;

    this.size = size;
    this.res = res;

    // For example size 512 and res 100 give yc-2.56 to yc+2.56.
    ymin = yc - 1 / res * ((size) / 2.0);
    ymax = yc + 1 / res * ((size) / 2.0);
    xmin = xc - 1 / res * ((size) / 2.0);
    xmax = xc + 1 / res * ((size) / 2.0);

  }

  /**
   * Maps xmin to pixel 0 and xmax to pixel w.
   */
  public double scaleX(double x) {
    return (w * (x - xmin)) / (xmax - xmin);
  }

  /**
   * Screen y grows downward, so ymax maps to pixel 0 and ymin to pixel h.
   */
  public double scaleY(double y) {
    return (h * (ymax - y)) / (ymax - ymin);
  }

  // for non anchor coordinates, we ignore the offset and center (sizes are not moved).
  public double scale(double x) {
    // Lengths are only multiplied by res; 0.25 units at res 100 become 25 pixels.
    return x * res;
  }

  public double factorX(double x) {
    return x * w / Math.abs(xmax - xmin);
  }

  public double factorY(double y) {
    return y * h / Math.abs(ymax - ymin);
  }

  // convert screen coordinates back to user coordinates.
  public double userX(double screenX) {
    return xmin + screenX * (xmax - xmin) / w;
  }

  /**
   * Inverse of scaleY, keeping the flipped axis.
   */
  public double userY(double screenY) {
    return ymax - screenY * (ymax - ymin) / h;
  }

  public void point(Point2D p) {
    // The position is truncated to whole pixels before drawing.
    super.pixel(scaleX(p.x), scaleY(p.y));
  }

  public void line(Point2D start, Point2D end) {
    super.line(scaleX(start.x), scaleY(start.y), scaleX(end.x), scaleY(end.y));
  }

  // note that the center and diameter are in user coordinates
  public void circle(Point2D center, double diameter) {
    // Pic.circle takes its third argument as a diameter, so the scaled diameter passes straight
    // through.
    super.circle(scaleX(center.x), scaleY(center.y), scale(diameter));
  }

  // note that the center and diameter are in user coordinates
  public void filledCircle(Point2D center, double diameter) {
    super.filledCircle(scaleX(center.x), scaleY(center.y), scale(diameter));
  }

  // note that the center and length are in user coordinates
  public void square(Point2D center, double length) {
    super.square(scaleX(center.x), scaleY(center.y), scale(length));
  }

  // note that the center and length are in user coordinates
  public void filledSquare(Point2D center, double length) {
    super.filledSquare(scaleX(center.x), scaleY(center.y), scale(length));
  }

  public void centerText(Point2D p, String s) {
    super.centerText((int)scaleX(p.x), (int)scaleY(p.y), s);
  }

  public void leftText(Point2D p, String s) {
    super.leftText((int)scaleX(p.x), (int)scaleY(p.y), s);
  }

  public void rightText(Point2D p, String s) {
    super.rightText((int)scaleX(p.x), (int)scaleY(p.y), s);
  }

}
