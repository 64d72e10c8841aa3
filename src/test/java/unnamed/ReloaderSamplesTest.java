package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;

import junit.framework.TestCase;

/**
 * Walks through the samples with Enter, R, another answer, then the end of input.
 */
public class ReloaderSamplesTest extends TestCase {

    public void testWalkThroughPrintsEveryExample() {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // All answers wait at once, as from a pipe, and run out before the last prompts.
        System.setIn(new ByteArrayInputStream("\nR\nx\n".getBytes()));
        System.setOut(new PrintStream(captured, true));
        try {
            ReloaderSamples.main(new String[]{new File("target/reloadclasses").getAbsolutePath() + "/"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String text = captured.toString();
        // Example #2 twice (R); #1 and #3 to #5 once.
        String[] examples = text.split("Example #");
        assertEquals(text, 7, examples.length);
        for (int i = 1; i <= 5; i++) {
            assertTrue(text, examples[i].contains("testclass.TestClassTo test reloading"));
            assertTrue(text, examples[i].contains("testclass.TestClass2To test reloading"));
        }
        assertTrue(text, examples[6].contains("TestClassCustomPathTo test reloading"));
        assertTrue(text, text.trim().endsWith("End of reloader examples"));
        assertFalse(text, text.contains("!!! Exception"));
    }
}
