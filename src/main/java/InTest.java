public class InTest {

    public static void main(String[] args) {

        // The file name is relative to the working directory of the process.
        FileInput in = new FileInput("compleat.txt");

        String s;
        int k = 0;

        // all() returns null for an empty file, so the length call would then throw.
        s = in.all();
        System.out.println(s.length());

        in.close();
    }
}
