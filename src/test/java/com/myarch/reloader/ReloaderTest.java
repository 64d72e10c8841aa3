package com.myarch.reloader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import unnamed.TestIface;

import junit.framework.TestCase;

/**
 * What Tester does not check: the logger's lines, and a class found nowhere.
 */
public class ReloaderTest extends TestCase {

    public void testLoggingNamesOnlyReloadedClasses() throws Exception {
        ReloadLogger.setLoggingOn();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            // print reaches TestClass2, which with no controller set comes from the parent loader.
            ((TestIface) new Reloader().reload("testclass.TestClass").newInstance()).print();
        } finally {
            System.setOut(out);
        }
        String log = captured.toString();
        assertTrue(log, log.contains("Reloaded testclass.TestClass" + System.lineSeparator()));
        assertFalse(log, log.contains("Reloaded testclass.TestClass2"));
    }

    public void testClassFoundNowhere() throws Exception {
        try {
            new Reloader(new ReloadAllController()).reload("testclass.Missing");
            fail("ClassNotFoundException expected");
        } catch (ClassNotFoundException expected) {
        }
    }
}
