package com.myarch.reloader;

/**
 * Reloads every class but the listed ones.
 */
public class ExceptionCollectionController extends ClassCollectionController {
    public ExceptionCollectionController(String className) {
        super(className);
    }

    public boolean isReloadable(String className) {
        return !super.isReloadable(className);
    }
}
