/*
 * Runs ReloaderSamples.main with the built custom path folder, with System.in replaced by scripted
 * answers and System.out by a buffer, then checks the printed text one example at a time. Both
 * streams are restored in finally, even if main throws.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

/**
 * Walks through the samples as a user at a terminal would: R once, then Enter or another answer.
 */
public class ReloaderSamplesTest extends TestCase {

    public void testWalkThroughPrintsEveryExample() {
        // R once repeats example one. Each later answer moves on. Once the six answers run out,
        // every read reports end of stream.
        final String[] answers = {"R\n", "\n", "x\n", "\n", "\n", "\n"};
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Each read hands over one answer only, as a terminal does.
        System.setIn(new InputStream() {
            private int next;

            // Single-byte reads throw, so the answers can only be read through the array form
            // below.
            public int read() {
                throw new UnsupportedOperationException("answers are read a line at a time");
            }

            public int read(byte[] buffer, int offset, int length) {
                // After the last answer, each read returns -1, which is end of stream.
                if (next == answers.length) return -1;
                byte[] answer = answers[next++].getBytes();
                System.arraycopy(answer, 0, buffer, offset, answer.length);
                return answer.length;
            }
        });
        System.setOut(new PrintStream(captured, true));
        try {
            ReloaderSamples.main(new String[]{new File("target/reloadclasses").getAbsolutePath() + "/"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String text = captured.toString();
        // Example #1 twice (R), then #2 to #5.
        String[] examples = text.split("Example #");
        // Splitting on "Example #" gives the text before the first heading plus one piece per
        // heading: 1 + 6 = 7.
        assertEquals(text, 7, examples.length);
        for (int i = 1; i <= 5; i++) {
            assertTrue(text, examples[i].contains("testclass.TestClassTo test reloading"));
            assertTrue(text, examples[i].contains("testclass.TestClass2To test reloading"));
        }
        // The sixth heading is the custom path sample, which can only be found through the folder
        // passed to main.
        assertTrue(text, examples[6].contains("TestClassCustomPathTo test reloading"));
        assertTrue(text, text.trim().endsWith("End of reloader examples"));
        assertFalse(text, text.contains("!!! Exception"));
    }
}
