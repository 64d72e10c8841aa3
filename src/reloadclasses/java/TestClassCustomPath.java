import unnamed.TestIface;

/**
 * Sample class for the custom path examples; it is compiled apart, so only a Reloader with the
 * custom path folder among its URLs finds it.
 */
public class TestClassCustomPath implements TestIface {
    public void print() {
        System.out.println(getClass().getName() + "To test reloading, change this text and compile");
    }
}
