// An addition to the Pic class, used for selecting the colors of the squares of a grid.
public class PicGrid extends Pic {
  // parameters

  int rows;      // desired number of rows and columns that the user wants:
  /**
   * A grid square is size by size pixels, so the canvas is columns*size by rows*size pixels.
   */
  int columns;

  int width;     // desired width and height in grid squares
  int height;

  int size;

  // Default size of a grid square in pixels.
  private static final int DEFAULT_PIXEL_SIZE = 5;

  public PicGrid(int columns, int rows) {
    // For example 100 by 100 squares give a 500 by 500 pixel canvas.
    super(PicGrid.DEFAULT_PIXEL_SIZE * columns, PicGrid.DEFAULT_PIXEL_SIZE * rows);
    this.rows = rows;
    this.columns = columns;
    size = PicGrid.DEFAULT_PIXEL_SIZE;
  }

  public PicGrid(int columns, int rows, int pixelSize) {
    super(pixelSize * columns, pixelSize * rows);
    this.rows = rows;
    this.columns = columns;
    size = pixelSize;
  }

  // set a square of pixels corresponding to the gridsquare to the given color.
  @Override
  public void set(int column, int row, int color) {
    // Fills the pixel block of one square; column 2 with size 5 covers pixels x 10 to 14.
    for (int px = column * size; px < column * size + size; px++) {
      for (int py = row * size; py < row * size + size; py++) {
        super.set(px, py, color);
      }
    }
  }

  public void setRed(int column, int row) {
    set(column, row, 0xff0000);
  }

  public void setWhite(int column, int row) {
    set(column, row, 0x7fffffff);
  }

  public void setBlack(int column, int row) {
    set(column, row, 0x000000);
  }

  public void setGreen(int column, int row) {
    set(column, row, 0x00ff00);
  }

  public void setYellow(int column, int row) {
    set(column, row, 0xffff00);
  }

  public static void main(String[] args) {
    // demo
    int numberOfFrames = 0;
    PicGrid pg = new PicGrid(100, 100);

    pg.show();

    pg.clear();
    while (numberOfFrames < 1000) {
      for (int i = 0; i < 100; i++) {
        for (int j = 0; j < 100; j++) {
          if (Math.random() < .5) {
            pg.set(i, j, 0x7fffffff);
          } else {
            // The random value is below 0x7fffffff, giving a random 24 bit colour.
            pg.set(i, j, (int)(0x7fffffff * Math.random()));
          }
        }
      }
      // Squares are set into the buffer, so the whole frame appears at once here.
      pg.draw();       // make sure everything appears together.
      pause(10);
      System.out.println("Drawn: " + numberOfFrames);
      numberOfFrames++;
    }
  }

}
