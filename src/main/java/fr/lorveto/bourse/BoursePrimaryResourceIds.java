/*
 * Exposes four int fields: two copy R.plurals entries at declaration, while primaryA and primaryB
 * are blank finals that the static initializer sets once from literals.
 */
package fr.lorveto.bourse;

public final class BoursePrimaryResourceIds {
    // Plural labels that the portfolio lines read (values/strings_bourse.xml)
    public static final int quantityLabelStart = R.plurals.bourse_quantity_label_start;
    public static final int quantityLabelEnd = R.plurals.bourse_quantity_label_end;
    public static final int primaryA;
    public static final int primaryB;

    static {
        int id;
        id = 2131820575;
        primaryA = id;
        id = 2131820576;
        primaryB = id;
    }
}
