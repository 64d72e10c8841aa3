package com.myarch.reloader;

/**
 * Reloads every class found on the Reloader's path.
 */
public class ReloadAllController implements LoadController {
    public boolean isReloadable(String className) {
        return true;
    }
}
