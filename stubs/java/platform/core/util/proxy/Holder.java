package platform.core.util.proxy;

/**
 * Stand-in for the core library's listener holder (compiled name s0.r.a.a) (outside library, not served); only what DashboardFragment calls.
 */
public class Holder<T> {
    private volatile T value;

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
