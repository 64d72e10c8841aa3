package com.myarch.reloader;

/**
 * Tells on standard output which classes are reloaded; off by default.
 */
public class ReloadLogger {
    private static boolean loggingOn = false;

    public static void setLoggingOn() {
        loggingOn = true;
    }

    static void log(String message) {
        if (loggingOn) System.out.println(message);
    }
}
