/*
 * Reads standard input through a buffered stream wrapped in a Scanner for Input's methods.
 */
import java.io.BufferedInputStream;
import java.util.Scanner;

public class TerminalInput extends Input {

    public TerminalInput() {
        BufferedInputStream bis = new BufferedInputStream(System.in);
        super.setScanner(new Scanner(bis));
    }

}
