/*
 * Reloadable sample whose print message is edited to watch reloading; it then prints TestClass2.
 */
package testclass;

import unnamed.TestIface;

public class TestClass implements TestIface {
    public void print() {
        System.out.println(getClass().getName() + "To test reloading, change this text and compile");
        new TestClass2().print();
    }
}
