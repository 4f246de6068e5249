/*
 * Four public compile-time int constants; callers inline the values, so changing one requires
 * recompiling every caller.
 */
package fr.lorveto.aggregation;

public final class AggregationIconIds {

    public static final int firstIconId = 2131231690;
    public static final int secondIconId = 2131232187;
    public static final int thirdIconId = 2131232365;
    public static final int fourthIconId = 2131232368;
}
