/*
 * Interactive console demo that runs five reloading examples in a fixed order. Each example builds
 * a Reloader, either default, with a load controller, or with a custom URL path, and calls print
 * on a fresh instance of the reloaded class. After each run, readCommand reads one line from the
 * shared stdin reader. R repeats the same example so recompiled code can be observed, Q exits the
 * JVM, and anything else moves to the next example. The first program argument replaces the custom
 * path used by the fifth example.
 */
package unnamed;

import com.myarch.reloader.ClassCollectionController;
import com.myarch.reloader.ExceptionCollectionController;
import com.myarch.reloader.ReloadAllController;
import com.myarch.reloader.ReloadLogger;
import com.myarch.reloader.ReloadPackageController;
import com.myarch.reloader.Reloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ReloaderSamples implements TestConstants {

    /**
     * Static and non-final so main can override it before run starts.
     */
    private static String customPath = CUSTOM_PATH;

    // One reader for every prompt, so lines it has read ahead are not lost.
    private final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

    public void run() throws Exception {
        ReloadLogger.setLoggingOn();
        // do-while, so each example runs at least once before the first prompt.
        do {
            System.out.println("Example #1 -- Reloading the TestClass only -- TestClass2 won't be reloaded.");
            reloadMainClass();
        } while (readCommand());

        do {
            System.out.println("Example #2 -- Reloading all classes in the package: " + TEST_PACKAGE);
            reloadPackage();
        } while (readCommand());

        do {
            System.out.println("Example #3 -- -- Reloading selected classes (TestClass and TestClass2).");
            reloadSelectedClasses();
        } while (readCommand());

        do {
            System.out.println("Example #4 -- Reloading all classes other than the specified (" + TEST_IFACE + ")\n"
                    + "-- Note that java.lang classes are never reloaded, so no need to list them explicitly.");
            reloadExceptionClasses();
        } while (readCommand());

        do {
            System.out.println("Example #5 -- Reloading all classes in the non-JVM path. Classes not on the path are not reloaded. \n"
                    + "Path: " + customPath);
            reloadCustomPath();
        } while (readCommand());

        System.out.println("End of reloader examples");
    }

    /**
     * No controller is set here, the same set-up as testReloadSystemPath.
     */
    public void reloadMainClass() throws Exception {
        Reloader reloader = new Reloader();
        invokePrint(reloader, TEST_CLASS);
    }

    public void reloadPackage() throws Exception {
        ReloadPackageController controller = new ReloadPackageController(TEST_PACKAGE);
        Reloader reloader = new Reloader(controller);
        invokePrint(reloader, TEST_CLASS);
    }

    public void reloadSelectedClasses() throws Exception {
        ClassCollectionController controller = new ClassCollectionController(TEST_CLASS);
        // Adds the second name, so both TestClass and TestClass2 are in the controller's
        // collection.
        controller.addClass(TEST_CLASS2);
        Reloader reloader = new Reloader(controller);
        invokePrint(reloader, TEST_CLASS);
    }

    public void reloadExceptionClasses() throws Exception {
        // Per the printed message, the names given here are the ones left out of reloading;
        // TEST_IFACE is listed so the interface is shared with this class.
        ExceptionCollectionController controller = new ExceptionCollectionController(TEST_IFACE);
        Reloader reloader = new Reloader(controller);
        invokePrint(reloader, TEST_CLASS);
    }

    public void reloadCustomPath() throws Exception {
        java.net.URL url = new java.net.URL("file", null, customPath);
        java.net.URL[] urls = {url};
        // The constructor takes the URLs and controller at once, as the setters do in Tester.
        Reloader reloader = new Reloader(urls, new ReloadAllController());
        invokePrint(reloader, TEST_CLASS_CUSTOM_PATH);
    }

    /**
     * newInstance needs an accessible no-arg constructor. The cast succeeds only if the reloaded
     * class implements the same TestIface Class that this code was loaded with; otherwise it
     * throws ClassCastException.
     */
    private void invokePrint(Reloader reloader, String className) throws Exception {
        Class testClass = reloader.reload(className);
        TestIface testIface = (TestIface) testClass.newInstance();
        testIface.print();
    }

    private boolean readCommand() throws IOException {
        System.out.println("Change the \"println\" text and recompile to test reloading.");
        System.out.println("Press R to repeat the test and reload, Q to quit, <Enter> to proceed to the next test:");
        String reply = reader.readLine();
        // Q ends the JVM at once; any other reply, including an empty line or the end of input, moves
        // on to the next example.
        if ("Q".equalsIgnoreCase(reply)) System.exit(0);
        // Only R, in either case, repeats the current example.
        if ("R".equalsIgnoreCase(reply)) return true;
        return false;
    }

    public static void main(String[] args) {
        try {
            // Any exception, from reloading or from reading input, ends the demo after printing
            // its stack trace.
            if (args.length > 0) customPath = args[0];
            new ReloaderSamples().run();
        } catch (Exception e) {
            System.out.println("!!! Exception:");
            e.printStackTrace();
        }
    }
}
