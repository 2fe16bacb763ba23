/*
 * Checks the input readers against known data: console reads come from a replaced System.in, while
 * error text and program output are captured from System.out.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class InputTest {

    /**
     * Redirects System.out into memory while run executes and restores it in finally, even on
     * failure; trim drops the newline from println.
     */
    private static String printed(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString().trim();
    }

    @Test
    void terminalInputReadsEachKind() {
        InputStream in = System.in;
        // The reads below happen after System.in is restored, so they pass only if the reader
        // binds to this stream when constructed.
        System.setIn(new ByteArrayInputStream("42 2.5 word rest of line\nall the\nrest\n".getBytes()));
        Input input;
        try {
            input = new TerminalInput();
        } finally {
            System.setIn(in);
        }
        assertEquals(42, input.nextInt());
        assertEquals(2.5, input.nextDouble());
        assertEquals("word", input.nextString());
        // nextString stops after "word", so the rest of the line keeps its leading space.
        assertEquals(" rest of line", input.nextLine());
        assertEquals("all the\nrest\n", input.all());
        assertNull(input.nextLine());
    }

    @Test
    void missingFileIsNotOpen() {
        // A one-element array lets the lambda assign the reader, because captured locals must be
        // effectively final.
        Input[] input = new Input[1];
        assertEquals("Error opening file.", printed(() -> input[0] = new FileInput("no-such-file.txt")));
        assertFalse(input[0].isOpen());
    }

    @Test
    void inTestPrintsLengthOfCompleat() throws Exception {
        String text = Files.readString(Path.of("compleat.txt"));
        assertEquals(String.valueOf(text.length()), printed(() -> InTest.main(new String[0])));
    }

    @Test
    void stopwatchAndColorTool() {
        assertEquals(0, new Stopwatch().elapsedMillis());
        assertEquals(0x010203, ColorTool.packRGB(1, 2, 3));
    }
}
