package coil.base;

public final class a {

    // Android resource id.
    public static final int a;

    static {
        // Assigned in a static initializer, so the value is not inlined as a compile-time
        // constant.
        a = 2131363916;
    }
}
