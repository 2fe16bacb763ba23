/*
 * Opens the named file as the Scanner behind Input's reading methods.
 */
import java.io.File;
import java.util.Scanner;

public class FileInput extends Input {
    public FileInput(String filename) {

        File file = new File(filename);

        try {
            super.setScanner(new Scanner(file));
        } catch (Exception e) {
            // After a failed open the scanner stays null, so isOpen() returns false.
            System.out.println("Error opening file.");
        }

    }
}
