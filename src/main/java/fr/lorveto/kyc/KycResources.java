/*
 * Holds four int constants, assigned once in a static initializer and fixed after the class loads.
 */
package fr.lorveto.kyc;

public final class KycResources {
    public static final int drawableFirst;

    public static final int drawableSecond;

    public static final int drawableThird;

    public static final int drawableFourth;

    static {
        drawableFirst = 2131231439;
        drawableSecond = 2131231440;
        drawableThird = 2131231441;
        drawableFourth = 2131232265;
    }
}
