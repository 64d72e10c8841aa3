package com.myarch.reloader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads classes anew: each reload uses a new class loader, so a class file recompiled since the last
 * reload comes back changed. The controller picks the classes to reload; all others, and java.*
 * classes always, come from the parent loader, the one that loaded this class.
 */
public class Reloader {

    private static boolean reloadOn = true;

    private URL[] urls;
    private LoadController loadController;

    public Reloader() {
    }

    public Reloader(LoadController loadController) {
        this.loadController = loadController;
    }

    /**
     * @param urls where the reloaded classes are read from instead of the JVM class path.
     */
    public Reloader(URL[] urls, LoadController loadController) {
        this.urls = urls;
        this.loadController = loadController;
    }

    public void setLoadController(LoadController loadController) {
        this.loadController = loadController;
    }

    public void setURLs(URL[] urls) {
        this.urls = urls;
    }

    /**
     * Switches reloading off for every Reloader: reload then returns the parent loader's class.
     */
    public static void setReloadOff() {
        reloadOn = false;
    }

    public static void setReloadOn() {
        reloadOn = true;
    }

    /**
     * With no controller set, only the named class is reloaded.
     */
    public Class<?> reload(String className) throws ClassNotFoundException, MalformedURLException {
        ClassLoader parent = Reloader.class.getClassLoader();
        if (!reloadOn) return parent.loadClass(className);
        LoadController controller = loadController != null ? loadController
                : new ClassCollectionController(className);
        return new ReloadClassLoader(urls != null ? urls : classPathURLs(), parent, controller)
                .loadClass(className);
    }

    private static URL[] classPathURLs() throws MalformedURLException {
        String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] urls = new URL[entries.length];
        for (int i = 0; i < entries.length; i++) urls[i] = new File(entries[i]).toURI().toURL();
        return urls;
    }

    /**
     * Defines the classes that the controller accepts and its URLs hold; asks the parent for the
     * rest.
     */
    private static class ReloadClassLoader extends URLClassLoader {
        private LoadController controller;

        ReloadClassLoader(URL[] urls, ClassLoader parent, LoadController controller) {
            super(urls, parent);
            this.controller = controller;
        }

        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null && !name.startsWith("java.") && controller.isReloadable(name)) {
                try {
                    loaded = findClass(name);
                    ReloadLogger.log("Reloaded " + name);
                } catch (ClassNotFoundException e) {
                    // Not on these URLs: the parent loader has it, or nobody does.
                }
            }
            if (loaded == null) loaded = getParent().loadClass(name);
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }
}
