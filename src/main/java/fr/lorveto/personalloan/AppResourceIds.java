/*
 * Gathers the personal loan screens' string ids under the names their code uses, from slider and
 * duration texts to insurance labels and the borrower form fields. Most fields carry the same name
 * as their resource, so renaming a resource means changing both sides. The class keeps no state; a
 * text is read only when its id reaches the Android resources.
 */
package fr.lorveto.personalloan;

/**
 * String resource ids of the personal loan screens under the names their code reads them by.
 */
public final class AppResourceIds {
    /**
     * Private constructor: the class only holds static ids.
     */
    private AppResourceIds() {}
    public static final int ERROR_INTERVAL = R.string.ERROR_INTERVAL;
    public static final int durationFormat = R.string.durationFormat;
    /**
     * The slider has two descriptions, a normal one and the refused one below.
     */
    public static final int sliderContentDescription = R.string.sliderContentDescription;
    public static final int refusedSliderContentDescription = R.string.refusedSliderContentDescription;
    public static final int monthlyPaymentFormat = R.string.monthlyPaymentFormat;
    /**
     * The poka amount texts have nonPoka counterparts below, where error and helper texts exist
     * for both amount and duration.
     */
    public static final int poka_amount_range = R.string.poka_amount_range;
    public static final int poka_amount_hint = R.string.poka_amount_hint;
    /**
     * Four insurance labels follow, one for each suffix: Dimc, Dim, Di and Sa.
     */
    public static final int insuranceLabelDimc = R.string.insuranceLabelDimc;
    public static final int insuranceLabelDim = R.string.insuranceLabelDim;
    public static final int insuranceLabelDi = R.string.insuranceLabelDi;
    public static final int insuranceLabelSa = R.string.insuranceLabelSa;
    public static final int taegFormat = R.string.taegFormat;
    public static final int nonPokaAmountError = R.string.nonPokaAmountError;
    public static final int nonPokaAmountHelper = R.string.nonPokaAmountHelper;
    public static final int nonPokaDurationError = R.string.nonPokaDurationError;
    public static final int nonPokaDurationHelper = R.string.nonPokaDurationHelper;
    public static final int total_amount = R.string.total_amount;
    public static final int chargesFreeLabel = R.string.chargesFreeLabel;
    public static final int percentageFormat = R.string.percentageFormat;
    public static final int insuranceMonthlyCostLabel = R.string.insuranceMonthlyCostLabel;
    public static final int projectDurationFormat = R.string.projectDurationFormat;
    public static final int withdrawalAccountLabel = R.string.withdrawalAccountLabel;
    public static final int withdrawalQuantiemTitle = R.string.withdrawalQuantiemTitle;
    /**
     * Form field texts come in two sets, default and alternate, each with four fields numbered 0
     * to 3 and three texts per field: title, placeholder and info. Keeping that numbering the same
     * across title, placeholder and info is what lets one index select all three texts of a field.
     */
    public static final int default_field_title_0 = R.string.default_field_title_0;
    public static final int default_field_placeholder_0 = R.string.default_field_placeholder_0;
    public static final int default_field_info_0 = R.string.default_field_info_0;
    public static final int default_field_title_1 = R.string.default_field_title_1;
    public static final int default_field_placeholder_1 = R.string.default_field_placeholder_1;
    public static final int default_field_info_1 = R.string.default_field_info_1;
    public static final int default_field_title_2 = R.string.default_field_title_2;
    public static final int default_field_placeholder_2 = R.string.default_field_placeholder_2;
    public static final int default_field_info_2 = R.string.default_field_info_2;
    public static final int default_field_title_3 = R.string.default_field_title_3;
    public static final int default_field_placeholder_3 = R.string.default_field_placeholder_3;
    public static final int default_field_info_3 = R.string.default_field_info_3;
    /**
     * The alternate set mirrors the default one field by field, so both must keep the same four
     * indices.
     */
    public static final int alternate_field_title_0 = R.string.alternate_field_title_0;
    public static final int alternate_field_placeholder_0 = R.string.alternate_field_placeholder_0;
    public static final int alternate_field_info_0 = R.string.alternate_field_info_0;
    public static final int alternate_field_title_1 = R.string.alternate_field_title_1;
    public static final int alternate_field_placeholder_1 = R.string.alternate_field_placeholder_1;
    public static final int alternate_field_info_1 = R.string.alternate_field_info_1;
    public static final int alternate_field_title_2 = R.string.alternate_field_title_2;
    public static final int alternate_field_placeholder_2 = R.string.alternate_field_placeholder_2;
    public static final int alternate_field_info_2 = R.string.alternate_field_info_2;
    public static final int alternate_field_title_3 = R.string.alternate_field_title_3;
    public static final int alternate_field_placeholder_3 = R.string.alternate_field_placeholder_3;
    public static final int alternate_field_info_3 = R.string.alternate_field_info_3;
}
