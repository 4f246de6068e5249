package fr.lorveto.aggregation;

/**
 * Layout resource ids of the aggregation rows under the names its view holders read them by.
 */
public final class LayoutIds {
    public static final int bankCell = R.layout.aggregation_bank_cell;
    public static final int textBank = R.layout.aggregation_text_bank;
    public static final int bankItem = R.layout.aggregation_profile_bank_item;
    public static final int accountItem = R.layout.aggregation_profile_account_item;
    public static final int additionalInfoField = R.layout.aggregation_additional_info_field;

    private LayoutIds() {
    }
}
