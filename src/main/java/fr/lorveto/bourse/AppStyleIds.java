/*
 * Holds Android resource ids as int constants so that bourse code can name them by role. Nine
 * constants refer to the same layout, bourse_linear_item_value_blue: standard through feesValue.
 * The other six are two text appearances for selection, two for profit and loss, and two
 * sort-order drawables.
 */
package fr.lorveto.bourse;

/**
 * Layouts, text styles and icons that the bourse view models name: the detail rows' layout, the
 * selection and profit/loss text styles, the sort order icons.
 */
public final class AppStyleIds {
    public static final int standard = R.layout.bourse_linear_item_value_blue;
    public static final int highlight = R.layout.bourse_linear_item_value_blue;
    public static final int alert = R.layout.bourse_linear_item_value_blue;
    public static final int firstItemStyle = R.layout.bourse_linear_item_value_blue;
    public static final int middleItemStyle = R.layout.bourse_linear_item_value_blue;
    public static final int lastItemStyle = R.layout.bourse_linear_item_value_blue;
    public static final int highlightedValue = R.layout.bourse_linear_item_value_blue;
    public static final int regularValue = R.layout.bourse_linear_item_value_blue;
    public static final int feesValue = R.layout.bourse_linear_item_value_blue;
    /**
     * Text appearance styles, not colours. BourseColors has its own selectedItem and
     * unselectedItem that hold colour ids.
     */
    public static final int selectedItem = R.style.Bourse_TextAppearance_SelectedItem;
    public static final int unselectedItem = R.style.Bourse_TextAppearance_UnselectedItem;
    public static final int positiveProfitLoss = R.style.Bourse_TextAppearance_Profit;
    public static final int negativeProfitLoss = R.style.Bourse_TextAppearance_Loss;
    /**
     * Drawable ids for the ascending and descending sort icons.
     */
    public static final int sortAscending = R.drawable.bourse_sort_ascending;
    public static final int sortDescending = R.drawable.bourse_sort_descending;

    /**
     * The constructor is private because the class only carries constants.
     */
    private AppStyleIds() {}
}
