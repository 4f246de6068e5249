package me.relex.circleindicator;

/**
 * Default resource id used by the indicator settings.
 */
public final class c {
    public static final int a;

    static {
        // Fixed id set once in the static initializer; a.f copies it.
        a = 2131233499;
    }
}
