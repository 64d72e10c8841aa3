package com.myarch.reloader;

/**
 * Decides which classes a Reloader loads anew; all other classes come from the parent loader.
 */
public interface LoadController {
    /**
     * @return true if the class with the given fully qualified name is to be reloaded.
     */
    public boolean isReloadable(String className);
}
