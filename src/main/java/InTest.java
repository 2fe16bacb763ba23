public class InTest {

    public static void main(String[] args) {

        // The file name is relative to the working directory of the process.
        FileInput in = new FileInput("compleat.txt");
        if (!in.isOpen()) {
            return;
        }

        String s;

        // all() returns null for an empty file, whose length is 0.
        s = in.all();
        System.out.println(s == null ? 0 : s.length());

        in.close();
    }
}
