package com.myarch.reloader;

/**
 * Reloads the classes of one package; classes of other packages, sub-packages included, are not.
 */
public class ReloadPackageController implements LoadController {
    private String packageName;

    public ReloadPackageController(String packageName) {
        this.packageName = packageName;
    }

    public boolean isReloadable(String className) {
        int lastDot = className.lastIndexOf('.');
        return packageName.equals(lastDot < 0 ? "" : className.substring(0, lastDot));
    }
}
