/*
 * Holds int arrays of attribute ids and named index constants that point at positions within those
 * arrays. The index constants follow their array's order: DIMEN_ATTRS has four entries, matching
 * DIMEN_ATTRS_INDEX_0 through _3. VIEW_ATTRS has ten entries, but only positions 0, 1 and 3 to 8
 * have named constants. Values are assigned in the static block rather than at declaration, so
 * none of the int fields is a compile-time constant. Because of that, they cannot serve as switch
 * case labels.
 */
package fr.lorveto.android.common;

/**
 * Attribute id arrays and the indices of their entries.
 */
public final class StyleableResourceIds {
  /**
   * Index 0 of DIMEN_ATTRS; the other DIMEN_ATTRS_INDEX fields cover positions 1 to 3.
   */
  public static final int DIMEN_ATTRS_INDEX_0;

  public static final int DIMEN_ATTRS_INDEX_1;

  public static final int DIMEN_ATTRS_INDEX_2;

  public static final int DIMEN_ATTRS_INDEX_3;

  /**
   * STYLE_ATTRS has one entry, so 0 is its only valid index.
   */
  public static final int STYLE_ATTRS_INDEX_0;

  public static final int LAYOUT_ATTRS_INDEX_0;

  /**
   * Second and last position of the two-entry LAYOUT_ATTRS.
   */
  public static final int LAYOUT_ATTRS_INDEX_1;

  public static final int VIEW_ATTRS_INDEX_0;

  public static final int VIEW_ATTRS_INDEX_1;

  /**
   * No VIEW_ATTRS_INDEX_2 field exists; position 2 of VIEW_ATTRS is reached only by its raw index.
   */
  public static final int VIEW_ATTRS_INDEX_3;

  public static final int VIEW_ATTRS_INDEX_4;

  public static final int VIEW_ATTRS_INDEX_5;

  public static final int VIEW_ATTRS_INDEX_6;

  public static final int VIEW_ATTRS_INDEX_7;

  /**
   * Position 8 of VIEW_ATTRS; position 9, the last entry, has no named constant.
   */
  public static final int VIEW_ATTRS_INDEX_8;

  public static final int FRAMEWORK_ATTRS_INDEX_0;

  public static final int CUSTOM_ATTRS_INDEX_0;

  /**
   * THEME_ATTRS, COLOR_ATTRS, EXTRA_ATTRS and CUSTOM_EXTRA_ATTRS have no index constants here.
   */
  public static final int[] THEME_ATTRS;

  public static final int[] COLOR_ATTRS;

  public static final int[] DIMEN_ATTRS;

  public static final int[] STYLE_ATTRS;

  public static final int[] LAYOUT_ATTRS;

  public static final int[] VIEW_ATTRS;

  public static final int[] EXTRA_ATTRS;

  public static final int[] FRAMEWORK_ATTRS;

  public static final int[] CUSTOM_ATTRS;

  public static final int[] CUSTOM_EXTRA_ATTRS;

  static {
    DIMEN_ATTRS_INDEX_0 = 0;
    DIMEN_ATTRS_INDEX_1 = 1;
    DIMEN_ATTRS_INDEX_2 = 2;
    DIMEN_ATTRS_INDEX_3 = 3;
    STYLE_ATTRS_INDEX_0 = 0;
    LAYOUT_ATTRS_INDEX_0 = 0;
    LAYOUT_ATTRS_INDEX_1 = 1;
    VIEW_ATTRS_INDEX_0 = 0;
    VIEW_ATTRS_INDEX_1 = 1;
    VIEW_ATTRS_INDEX_3 = 3;
    VIEW_ATTRS_INDEX_4 = 4;
    VIEW_ATTRS_INDEX_5 = 5;
    VIEW_ATTRS_INDEX_6 = 6;
    VIEW_ATTRS_INDEX_7 = 7;
    VIEW_ATTRS_INDEX_8 = 8;
    FRAMEWORK_ATTRS_INDEX_0 = 0;
    CUSTOM_ATTRS_INDEX_0 = 0;
    // The arrays must stay in step with the index constants above; reordering an array changes
    // which entry each constant selects.
    THEME_ATTRS = new int[]{16842901, 16842904, 16843087, 16843088, 16843104, 2130968982, 2130968983};
    COLOR_ATTRS = new int[]{2130968647, 2130969418, 2130969422};
    DIMEN_ATTRS = new int[]{2130969180, 2130969183, 2130969186, 2130969189};
    STYLE_ATTRS = new int[]{2130968921};
    LAYOUT_ATTRS = new int[]{16843087, 2130970028};
    // Ten ids, so valid indices run from 0 to 9; an index outside that range throws
    // ArrayIndexOutOfBoundsException.
    VIEW_ATTRS = new int[]{16842904, 16842906, 16842960, 16843088, 2130969181, 2130969182, 2130969184, 2130969185,
            2130969187, 2130969188};
    EXTRA_ATTRS = new int[]{2130970061, 2130970132};
    FRAMEWORK_ATTRS = new int[]{16843104};
    CUSTOM_ATTRS = new int[]{2130968703};
    CUSTOM_EXTRA_ATTRS = new int[]{2130968697};
  }
}
