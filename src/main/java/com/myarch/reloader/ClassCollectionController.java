/*
 * Keeps a set of fully qualified class names, seeded by the constructor and grown by addClass, and
 * reloads exactly those names; duplicates count once.
 */
package com.myarch.reloader;

import java.util.HashSet;
import java.util.Set;

/**
 * Reloads the listed classes only.
 */
public class ClassCollectionController implements LoadController {
    private Set<String> classNames = new HashSet<String>();

    public ClassCollectionController(String className) {
        addClass(className);
    }

    public void addClass(String className) {
        classNames.add(className);
    }

    public boolean isReloadable(String className) {
        // Matching is exact, so listing a package name or a prefix matches none of its classes.
        return classNames.contains(className);
    }
}
