package fr.lorveto.android.common;

/**
 * String resource ids of this module under the names its code reads them by.
 */
public final class StringResources {
    public static final int developer_log_title = R.string.developer_log_title;
    public static final int logcat_read_error = R.string.logcat_read_error;
    public static final int discoverFeatureFlipTitle = R.string.discoverFeatureFlipTitle;
    public static final int navigationIconDescription = R.string.navigationIconDescription;
    public static final int pdfPageNumber = R.string.pdfPageNumber;
    public static final int specification_key_adopted_periodicity = R.string.specification_key_adopted_periodicity;
    public static final int specification_key_amortization_amount = R.string.specification_key_amortization_amount;
    public static final int specification_key_amortized_capital = R.string.specification_key_amortized_capital;
    public static final int specification_key_available_amount = R.string.specification_key_available_amount;
    public static final int specification_key_cost_owed = R.string.specification_key_cost_owed;
    public static final int specification_key_cost_reimbursed = R.string.specification_key_cost_reimbursed;
    public static final int specification_key_cost_reported = R.string.specification_key_cost_reported;
    public static final int specification_key_current_interest = R.string.specification_key_current_interest;
    public static final int specification_key_current_phase_reimbursement = R.string.specification_key_current_phase_reimbursement;
    public static final int specification_key_current_rate = R.string.specification_key_current_rate;
    public static final int specification_key_deadline = R.string.specification_key_deadline;
    public static final int specification_key_fiscal_status = R.string.specification_key_fiscal_status;
    public static final int specification_key_fixed_cumulative_rates = R.string.specification_key_fixed_cumulative_rates;
    public static final int specification_key_insurance_contract = R.string.specification_key_insurance_contract;
    public static final int specification_key_insurance_owed = R.string.specification_key_insurance_owed;
    public static final int specification_key_interest_owed = R.string.specification_key_interest_owed;
    public static final int specification_key_interest_rate = R.string.specification_key_interest_rate;
    public static final int specification_key_loan_amount = R.string.specification_key_loan_amount;
    public static final int specification_key_loan_specifications = R.string.specification_key_loan_specifications;
    public static final int specification_key_max_amount = R.string.specification_key_max_amount;
    public static final int specification_key_next_amortizing = R.string.specification_key_next_amortizing;
    public static final int specification_key_next_reimbursement = R.string.specification_key_next_reimbursement;
    public static final int specification_key_opening_date = R.string.specification_key_opening_date;
    public static final int specification_key_owner = R.string.specification_key_owner;
    public static final int specification_key_payment_total = R.string.specification_key_payment_total;
    public static final int specification_key_reimbursement_period = R.string.specification_key_reimbursement_period;
    public static final int specification_key_reimbursement_rate = R.string.specification_key_reimbursement_rate;
    public static final int specification_key_remaining_capital = R.string.specification_key_remaining_capital;
    public static final int specification_key_remaining_capital_after_amortizing = R.string.specification_key_remaining_capital_after_amortizing;
    public static final int specification_key_remaining_reimbursement_count = R.string.specification_key_remaining_reimbursement_count;
    public static final int specification_key_state_bonus = R.string.specification_key_state_bonus;
    public static final int specification_key_stock_amount = R.string.specification_key_stock_amount;
    public static final int specification_key_unpaid = R.string.specification_key_unpaid;
    public static final int specification_key_your_reimbursements = R.string.specification_key_your_reimbursements;
    public static final int card_specification_infotaux = R.string.card_specification_infotaux;
    public static final int card_specification_pep = R.string.card_specification_pep;
    public static final int card_specification_weezbee_txinteret = R.string.card_specification_weezbee_txinteret;
    public static final int card_specification_plafond_illimite = R.string.card_specification_plafond_illimite;
    public static final int card_specification_status_defiscalise = R.string.card_specification_status_defiscalise;
    public static final int card_specification_status_soumis_prelevement_sociaux_pel = R.string.card_specification_status_soumis_prelevement_sociaux_pel;
    public static final int card_specification_status_soumis_prelevement_forf_unique_pel_avant = R.string.card_specification_status_soumis_prelevement_forf_unique_pel_avant;
    public static final int card_specification_status_soumis_prelevement_forf_unique_pel_apres = R.string.card_specification_status_soumis_prelevement_forf_unique_pel_apres;
    public static final int BOOLEAN_TRUE_LABEL_ID = R.string.specification_boolean_true;
    public static final int BOOLEAN_FALSE_LABEL_ID = R.string.specification_boolean_false;
    public static final int MONTH_COUNT_LABEL_ID = R.string.specification_month_count;
    public static final int TODAY_LABEL_ID = R.string.specification_today;
    public static final int OVERDRAFT_LABEL_ID = R.string.specification_overdraft;
    public static final int CURRENT_BALANCE_LABEL_ID = R.string.specification_current_balance;
    public static final int MATURITY_DATE_LABEL_ID = R.string.specification_maturity_date;
    public static final int VALUE_DATE_LABEL_ID = R.string.specification_value_date;
    public static final int reimbursementRateInfoText = R.string.specification_reimbursement_rate_info;
    public static final int ribLabel = R.string.rib_label;
    public static final int ibanLabel = R.string.rib_iban_label;
    public static final int bicLabel = R.string.rib_bic_label;
    public static final int agencyLabel = R.string.rib_agency_label;
    public static final int jointAccountUserTitle = R.string.oppodebit_joint_account_user_title;
    public static final int singleAccountUserTitle = R.string.oppodebit_single_account_user_title;
    public static final int card_owner_mister = R.string.card_owner_mister;
    public static final int card_number = R.string.card_number;

    private StringResources() {
    }
}
