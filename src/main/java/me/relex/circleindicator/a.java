package me.relex.circleindicator;

/**
 * Indicator settings with their default values.
 */
public class a {
    public int g;
    /**
     * Fields a, b_4 and c_3 start at -1; g is left at 0.
     */
    public int a = -1;
    public int b_4 = -1;
    public int c_3 = -1;
    /**
     * Defaults come from the constants in b and c.
     */
    public int d = b.a;
    public int e = 0;
    public int f = c.a;
    public int h = 0;
    public int i = 17;
}
