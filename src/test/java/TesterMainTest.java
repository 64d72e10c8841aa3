import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import junit.framework.TestCase;

/**
 * Runs Tester as its main does, through JUnit's text runner, with the built custom path folder.
 */
public class TesterMainTest extends TestCase {

    public void testMainReportsAllTestsPassed() {
        PrintStream out = System.out;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        System.setOut(new PrintStream(report, true));
        try {
            Tester.main(new String[]{new File("target/reloadclasses").getAbsolutePath() + "/"});
        } finally {
            System.setOut(out);
        }
        assertTrue(report.toString(), report.toString().contains("OK (6 tests)"));
    }
}
