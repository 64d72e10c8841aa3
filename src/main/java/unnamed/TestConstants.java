/*
 * Names shared by the tests and samples: the target classes, their package, the interface, and the
 * class and directory for the custom path.
 */
package unnamed;

public interface TestConstants {
    public static String TEST_CLASS = "testclass.TestClass";
    public static String TEST_CLASS2 = "testclass.TestClass2";
    public static String TEST_PACKAGE = "testclass";
    public static String TEST_IFACE = "unnamed.TestIface";
    public static String TEST_CLASS_CUSTOM_PATH = "TestClassCustomPath";
    public static String CUSTOM_PATH = "/reloader/reloadclasses/";
}
