/*
 * Shared interface through which reloaded classes are called.
 */
package unnamed;

public interface TestIface {
    public void print();
}
