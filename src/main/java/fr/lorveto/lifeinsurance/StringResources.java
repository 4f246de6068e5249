/*
 * Maps each life-insurance string resource to a static int id under the name the view models use,
 * so callers reach the text through these fields rather than through R directly. The fields are
 * plain ids: the text is looked up only when a caller passes one to the Android resources, so the
 * class holds no state and needs no setup. Renaming a field breaks every reader of that name,
 * while renaming a resource only needs the right-hand side changed here.
 */
package fr.lorveto.lifeinsurance;

/**
 * String resource ids of the life-insurance view models under the names their code reads them by.
 */
public final class StringResources {
    /**
     * The private constructor keeps the class from being instantiated; it only holds static ids.
     */
    private StringResources() {}
    /**
     * Gross and net amounts each come in two formats, an arbitration one and a plain one, so a
     * caller picks the pair that matches its operation.
     */
    public static final int arbitrationGrossAmountFormat = R.string.life_insurance_arbitration_gross_amount_format;
    public static final int grossAmountFormat = R.string.life_insurance_gross_amount_format;
    public static final int arbitrationNetAmountFormat = R.string.life_insurance_arbitration_net_amount_format;
    public static final int netAmountFormat = R.string.life_insurance_net_amount_format;
    /**
     * These four labels name the parts of a bank account reference: bank code, agency code,
     * account number and key.
     */
    public static final int bankCodeLabel = R.string.life_insurance_bank_code_label;
    public static final int agencyCodeLabel = R.string.life_insurance_agency_code_label;
    public static final int accountNumberLabel = R.string.life_insurance_account_number_label;
    public static final int ribKeyLabel = R.string.life_insurance_rib_key_label;
    public static final int grossAmountLabel = R.string.life_insurance_gross_amount_label;
    public static final int netAmountLabel = R.string.life_insurance_net_amount_label;
    /**
     * Four periodicity texts follow, month, quarter, semester and year; periodicityLabel below
     * titles whichever one is shown.
     */
    public static final int periodicityMonth = R.string.life_insurance_periodicity_month;
    public static final int periodicityQuarter = R.string.life_insurance_periodicity_quarter;
    public static final int periodicitySemester = R.string.life_insurance_periodicity_semester;
    public static final int periodicityYear = R.string.life_insurance_periodicity_year;
    public static final int periodicityLabel = R.string.life_insurance_periodicity_label;
    public static final int operationTypeLabel = R.string.life_insurance_operation_type_label;
    public static final int operationStatusLabel = R.string.life_insurance_operation_status_label;
    public static final int entryDateLabel = R.string.life_insurance_entry_date_label;
    public static final int effectiveDateLabel = R.string.life_insurance_effective_date_label;
    public static final int feesRateLabel = R.string.life_insurance_fees_rate_label;
    /**
     * These field names are shorter than the resources they point to: labelLabel and typeLabel
     * read contract resources, and nameLabel reads the holder's name.
     */
    public static final int labelLabel = R.string.life_insurance_contract_label_label;
    public static final int typeLabel = R.string.life_insurance_contract_type_label;
    public static final int nameLabel = R.string.life_insurance_holder_name_label;
    public static final int fullNameFormat = R.string.life_insurance_full_name_format;
    public static final int startDateLabel = R.string.life_insurance_start_date_label;
    public static final int endDateLabel = R.string.life_insurance_end_date_label;
    public static final int managementModeLabel = R.string.life_insurance_management_mode_label;
    public static final int managementMandateLabel = R.string.life_insurance_management_mandate_label;
    public static final int estimateProfileFundLabel = R.string.life_insurance_estimate_profile_fund_label;
    public static final int totalPaymentsAmountLabel = R.string.life_insurance_total_payments_amount_label;
    public static final int totalRefundAmountLabel = R.string.life_insurance_total_refund_amount_label;
    public static final int currentPaymentsAmountLabel = R.string.life_insurance_current_payments_amount_label;
    public static final int lastValuationLabel = R.string.life_insurance_last_valuation_label;
    public static final int contractReferenceLabel = R.string.life_insurance_contract_reference_label;
    /**
     * These three use the resource names as field names and point to resources without the
     * life_insurance prefix.
     */
    public static final int risk_profile_score_label = R.string.risk_profile_score_label;
    public static final int risk_profile_modal_title_private = R.string.risk_profile_modal_title_private;
    public static final int risk_profile_modal_title_professional = R.string.risk_profile_modal_title_professional;
    public static final int clientProfileDefaultSubtitle = R.string.life_insurance_client_profile_default_subtitle;
    public static final int riskProfileTitle = R.string.life_insurance_risk_profile_title;
    public static final int riskProfileActionText = R.string.life_insurance_risk_profile_action_text;
}
