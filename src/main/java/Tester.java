/*
 * JUnit test case for a Reloader. Each test builds its own Reloader, sometimes with a load
 * controller or a custom URL path, and hands it to runReloadTest. That helper asserts three
 * things: the class comes from a loader other than the system loader, each reload call gives a
 * different loader, and the class still implements the interface as loaded normally. testReloadOn
 * instead flips the static reload switch. main may replace customPath before the run.
 */
import com.myarch.reloader.ClassCollectionController;
import com.myarch.reloader.ExceptionCollectionController;
import com.myarch.reloader.ReloadAllController;
import com.myarch.reloader.ReloadLogger;
import com.myarch.reloader.ReloadPackageController;
import com.myarch.reloader.Reloader;

import unnamed.TestConstants;

import junit.framework.Assert;
import junit.framework.TestCase;

public class Tester extends TestCase implements TestConstants {

    /**
     * Static and non-final so main can swap in its first argument before any test reads it; the
     * other fields just copy the constants.
     */
    private static String customPath = CUSTOM_PATH;
    private static String testClassCustomPath = TEST_CLASS_CUSTOM_PATH;
    private static String testIface = TEST_IFACE;
    private static String testPackage = TEST_PACKAGE;
    private static String testClass = TEST_CLASS;

    public Tester(String name) {
        super(name);
    }

    /**
     * Runs before every test, so each test logs through ReloadLogger whatever order JUnit picks.
     */
    protected void setUp() throws Exception {
        ReloadLogger.setLoggingOn();
    }

    public void testReloadSystemPath() throws Exception {
        Reloader reloader = new Reloader();
        runReloadTest("System path", reloader, testClass, testIface);
    }

    public void testReloadPackage() throws Exception {
        Reloader reloader = new Reloader();
        reloader.setLoadController(new ReloadPackageController(testPackage));
        runReloadTest("Package", reloader, testClass, testIface);
    }

    public void testReloadSelectedClasses() throws Exception {
        Reloader reloader = new Reloader();
        reloader.setLoadController(new ClassCollectionController(testClass));
        runReloadTest("ClassCollection", reloader, testClass, testIface);
    }

    public void testReloadExceptionClasses() throws Exception {
        Reloader reloader = new Reloader();
        reloader.setLoadController(new ExceptionCollectionController(testIface));
        runReloadTest("ExceptionCollection", reloader, testClass, testIface);
    }

    public void testReloadCustomPath() throws Exception {
        Reloader reloader = new Reloader();
        reloader.setLoadController(new ReloadAllController());
        // A "file" URL with no host whose path is customPath, by default CUSTOM_PATH.
        java.net.URL url = new java.net.URL("file", null, customPath);
        reloader.setURLs(new java.net.URL[]{url});
        // Loads the unpackaged TEST_CLASS_CUSTOM_PATH name rather than testClass, so the class has
        // to come from the custom URL.
        runReloadTest("Custom path", reloader, testClassCustomPath, testIface);
    }

    public void testReloadOn() throws Exception {
        Reloader reloader = new Reloader();
        ClassLoader systemLoader = ClassLoader.getSystemClassLoader();
        Class testClass1 = null;
        // The switch is static, so it affects every Reloader, not just this one.
        Reloader.setReloadOff();
        testClass1 = reloader.reload(testClass);
        Assert.assertTrue("Class is loaded by system loader", testClass1.getClassLoader() == systemLoader);
        // Switching back on both tests the other case and leaves the global switch on for tests
        // that run after this one.
        Reloader.setReloadOn();
        Class testClass2 = reloader.reload(testClass);
        Assert.assertTrue("Class is loaded by non-system loader", testClass2.getClassLoader() != systemLoader);
    }

    /**
     * testClass and testIfaceClass are class names; the parameter shadows the static field of the
     * same name.
     */
    private void runReloadTest(String testName, Reloader reloader, String testClass, String testIfaceClass)
            throws Exception {
        ClassLoader systemLoader = ClassLoader.getSystemClassLoader();
        Class testClass1 = null;
        testClass1 = reloader.reload(testClass);
        Assert.assertTrue(testName + ":" + "Class is loaded by non-system loader",
                testClass1.getClassLoader() != systemLoader);

        // Reloading the same name a second time must give a Class from a different loader, not a
        // cached one.
        Class testClass2 = reloader.reload(testClass);
        Assert.assertTrue(testName + ":" + "Class is always loaded by the new loader",
                testClass1.getClassLoader() != testClass2.getClassLoader());

        // Class.forName resolves through this test's own loader. isAssignableFrom is true only if
        // the reloaded class refers to this same interface Class object, so the check fails if the
        // interface itself was reloaded.
        Class testIface = Class.forName(testIfaceClass);
        Assert.assertTrue(testName + ":" + "Interface implemented by the class is loaded by system loader",
                testIface.isAssignableFrom(testClass1));

    }

    public static void main(String[] args) {
        try {
            // Only the custom path can be overridden; the other names stay fixed.
            if (args.length > 0) customPath = args[0];
            junit.textui.TestRunner.run(Tester.class);
        } catch (Exception e) {
            System.out.println("!!! Exception:");
            e.printStackTrace();
        }
    }

}
