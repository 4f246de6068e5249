package fr.lorveto.edoc;

/**
 * Resource identifiers kept as constants and assigned once in the static initializer.
 */
public final class EdocResourceIds {
    public static final int resourceIdFirst;
    public static final int resourceIdFourth;
    public static final int resourceIdSecond;
    public static final int resourceIdThird;

    static {
        resourceIdFirst = 2131100042;
        resourceIdSecond = 2131100872;
        resourceIdThird = 2131101050;
        resourceIdFourth = 2131101533;
    }
}
