/*
 * Second reloadable sample; its printed class name shows which version ran.
 */
package testclass;

import unnamed.TestIface;

public class TestClass2 implements TestIface {
    public void print() {
        System.out.println(getClass().getName() + "To test reloading, change this text and compile");
    }
}
