/*
 * Wraps a Scanner for line, token, number and whole-text reads. Subclasses install the scanner
 * through setScanner, and callers check isOpen() first because the reading methods call the
 * scanner directly.
 */
import java.util.Scanner;

public class Input {

    private Scanner scanner;

    public Input() {
        // Empty constructor, in case we have to create a generic Input instance.
    }

    public Input(Scanner scanner) {
        this.scanner = scanner;
    }

    protected void setScanner(Scanner scanner) {
        this.scanner = scanner;
    }

    public boolean isOpen() {
        return scanner != null;
    }

    public boolean hasMore() {
        return scanner.hasNext();
    }

    public String nextLine() {
        String s;
        try {
            // A missing line or a closed scanner gives null instead of an exception.
            s = scanner.nextLine();
        } catch (Exception e) {
            s = null;
        }
        return s;
    }

    public String all() {
        if (scanner.hasNextLine()) {
            // The \A delimiter matches only at the input start, so next() returns all remaining
            // text as one token; the delimiter stays changed afterwards.
            return scanner.useDelimiter("\\A").next();
        }
        // Null means no line remains, as with an empty file.
        return null;
    }

    public String nextString() {
        return scanner.next();
    }

    public int nextInt() {
        return scanner.nextInt();
    }

    public double nextDouble() {
        return scanner.nextDouble();
    }

    public void close() {
        scanner.close();
    }

}
