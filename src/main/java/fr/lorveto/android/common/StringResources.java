package fr.lorveto.android.common;

/**
 * String resource ids of this module under the names its code reads them by.
 */
public final class StringResources {
    // knot4 (session 13): the savings hub's life insurance and securities account detail screens
    public static final int hub_savings_regular_distribution = R.string.hub_savings_regular_distribution;
    public static final int hub_savings_other_funds = R.string.hub_savings_other_funds;
    public static final int hub_savings_support_distribution = R.string.hub_savings_support_distribution;
    public static final int hub_savings_positive_performance = R.string.hub_savings_positive_performance;
    public static final int hub_savings_negative_performance = R.string.hub_savings_negative_performance;
    public static final int common_yes_capitalized = R.string.common_yes_capitalized;
    public static final int common_no_capitalized = R.string.common_no_capitalized;
    public static final int cancellation_without_date = R.string.cancellation_without_date;
    public static final int cancellation_with_date = R.string.cancellation_with_date;
    public static final int distributionPercentage = R.string.hub_savings_distribution_percentage;
    public static final int otherInstruments = R.string.hub_savings_other_instruments;
    public static final int profitLossWithPerformance = R.string.hub_savings_profit_loss_with_performance;
    // knot4 (session 10): the operation search's empty result (AbstractSearchPresenter)
    public static final int searchNoResultAggregationTitle = R.string.search_no_result_aggregation_title;
    public static final int searchNoResultPeriodTitle = R.string.search_no_result_period_title;
    public static final int searchNoResultStepSubtitle = R.string.search_no_result_step_subtitle;
    // knot4 (session 10): card action refusals (CardErrorMapper)
    public static final int card_error_one = R.string.card_error_one;
    public static final int card_error_three = R.string.card_error_three;
    public static final int card_error_four_hellobank = R.string.card_error_four_hellobank;
    public static final int card_error_five = R.string.card_error_five;
    public static final int card_error_generic = R.string.card_error_generic;
    public static final int card_ceiling_unavailable = R.string.card_ceiling_unavailable;
    public static final int card_ceilings_number_card = R.string.card_ceilings_number_card;
    public static final int card_ceilings_date_range_error = R.string.card_ceilings_date_range_error;
    public static final int card_ceilings_summary = R.string.card_ceilings_summary;
    public static final int card_ceilings_summary_sms = R.string.card_ceilings_summary_sms;
    public static final int card_ceilings_summary_digital_key = R.string.card_ceilings_summary_digital_key;
    // knot1 (session 9): the home's SMS warning dialog (SmsWarningDialog)
    public static final int dialogOk = R.string.ok;
    // knot7 (session 10): the chat bot's network error bubble (BaseChatbotPresenter)
    public static final int network_error_message = R.string.ws_network_error_message;
    public static final int smsWarningEnabled = R.string.sms_warning_enabled;
    public static final int smsWarningDisabled = R.string.sms_warning_disabled;
    // knot5 (session 8): the aggregation error messages (AggregationErrorMapper)
    public static final int aggreg_error_credentials = R.string.aggreg_error_credentials;
    public static final int aggreg_error_action_needed_default = R.string.aggreg_error_action_needed_default;
    public static final int aggreg_error_default = R.string.aggreg_error_default;
    // knot6 (session 8): the home screen widget's balance label (WidgetPresenterHelper)
    public static final int prehome_balance_today = R.string.prehome_balance_today;
    public static final int prehome_balance_at = R.string.prehome_balance_at_enrolled;
    // knot6 (session 8): the aggregated bank's password update form (UpdatePasswordPresenter)
    public static final int profile_secret_password = R.string.profile_secret_password;
    public static final int update_password_title = R.string.update_password_title;
    // parts 11-12 (session 3)
    public static final int contactToday = R.string.contactToday;
    public static final Integer AGENCY_LABEL = R.string.checkbooks_order_agency_label;
    public static final Integer AGENCY_CONFIRMATION_MESSAGE = R.string.checkbooks_order_agency_confirmation_message;
    public static final Integer CLIENT_REGISTERED_LABEL = R.string.checkbooks_order_client_registered_label;
    public static final Integer CLIENT_REGISTERED_CONFIRMATION_MESSAGE = R.string.checkbooks_order_client_registered_confirmation_message;
    public static final Integer CLIENT_FOLLOWED_LABEL = R.string.checkbooks_order_client_followed_label;
    public static final Integer CLIENT_FOLLOWED_CONFIRMATION_MESSAGE = R.string.checkbooks_order_client_followed_confirmation_message;
    public static final int deposit_creation_date = R.string.deposit_creation_date;
    public static final int chooseAccountHeaderScan = R.string.chooseAccountHeaderScan;
    public static final int chooseAccountHeaderDepositHistory = R.string.chooseAccountHeaderDepositHistory;
    public static final int chooseAccountDescriptionNewScan = R.string.chooseAccountDescriptionNewScan;
    public static final int chooseAccountDescriptionDepositHistory = R.string.chooseAccountDescriptionDepositHistory;
    public static final int chooseAccountDescriptionScanBox = R.string.chooseAccountDescriptionScanBox;
    public static final int chooseAccountActionScan = R.string.chooseAccountActionScan;
    public static final int chooseAccountActionDepositHistory = R.string.chooseAccountActionDepositHistory;
    public static final int checkDepositStatusReceived = R.string.checkDepositStatusReceived;
    public static final int checkDepositStatusNotReceived = R.string.checkDepositStatusNotReceived;
    // The check scan deposit detail screens (DepositDetailPresenterImpl, DepositChecksPresenterImpl, DepositImagePresenterImpl; wave4, session 16).
    public static final int depositDateComment = R.string.depositDateComment;
    public static final int checkNumberLabel = R.string.checkNumberLabel;
    public static final int checkPositionLabel = R.string.checkPositionLabel;
    public static final int checkAmountLabel = R.string.checkAmountLabel;
    public static final int invalid_foreign_phone_number = R.string.invalid_foreign_phone_number;
    public static final int invalid_french_phone_number = R.string.invalid_french_phone_number;
    public static final int phone_added_description = R.string.phone_added_description;
    public static final int phone_added_title = R.string.phone_added_title;
    public static final int phone_adding_description = R.string.phone_adding_description;
    public static final int phone_adding_title = R.string.phone_adding_title;
    public static final int phone_change_validated_title = R.string.phone_change_validated_title;
    public static final int phone_update_description = R.string.phone_update_description;
    public static final int phone_update_title = R.string.phone_update_title;
    public static final int accountNameContentDescription = R.string.accountNameContentDescription;
    public static final int amountNotRecognizedMessage = R.string.amountNotRecognizedMessage;
    public static final int amountNotRecognizedTitle = R.string.amountNotRecognizedTitle;
    public static final int cancel = R.string.cancel;
    public static final int checkHubTitleDefault = R.string.checkHubTitleDefault;
    public static final int checkHubTitlePart = R.string.checkHubTitlePart;
    public static final int check_scan_error = R.string.check_scan_error;
    public static final int common_phone_number_format = R.string.common_phone_number_format;
    public static final int cosignatories_has_signed_on = R.string.cosignatories_has_signed_on;
    public static final int cosignatories_pending_cosignatories = R.string.cosignatories_pending_cosignatories;
    public static final int cosignatories_signed_cosignatories = R.string.cosignatories_signed_cosignatories;
    public static final int documentTypeAll = R.string.documentTypeAll;
    public static final int documentTypeBankCard = R.string.documentTypeBankCard;
    public static final int documentTypeBookingContractLivretA = R.string.documentTypeBookingContractLivretA;
    public static final int documentTypeFreeMind = R.string.documentTypeFreeMind;
    public static final int documentTypeHouseSaving = R.string.documentTypeHouseSaving;
    public static final int documentTypeHouseSavingAccount = R.string.documentTypeHouseSavingAccount;
    public static final int documentTypeLifeInsurance = R.string.documentTypeLifeInsurance;
    public static final int documentTypeLifeProtection = R.string.documentTypeLifeProtection;
    public static final int documentTypeMobileo = R.string.documentTypeMobileo;
    public static final int documentTypeOfferChange = R.string.documentTypeOfferChange;
    public static final int documentTypePersonalCredit = R.string.documentTypePersonalCredit;
    public static final int documentTypePrecontractualDocuments = R.string.documentTypePrecontractualDocuments;
    public static final int documentTypeRealEstateCredit = R.string.documentTypeRealEstateCredit;
    public static final int documentTypeRemoteMonitoring = R.string.documentTypeRemoteMonitoring;
    public static final int documentTypeSavingAccount = R.string.documentTypeSavingAccount;
    public static final int financialServicesFundedAmountToKeep = R.string.financialServicesFundedAmountToKeep;
    public static final int financialServicesLabel = R.string.financialServicesLabel;
    public static final int financialServicesLastMediationDate = R.string.financialServicesLastMediationDate;
    public static final int financialServicesMediationAmount = R.string.financialServicesMediationAmount;
    public static final int financialServicesMediationRate = R.string.financialServicesMediationRate;
    public static final int financialServicesNextMediationDate = R.string.financialServicesNextMediationDate;
    public static final int financialServicesPeriodicity = R.string.financialServicesPeriodicity;
    public static final int financialServicesSetupDate = R.string.financialServicesSetupDate;
    public static final int internationalTransferUnavailable = R.string.internationalTransferUnavailable;
    public static final int invalidAmountMessage = R.string.invalidAmountMessage;
    public static final int invalidAmountTitle = R.string.invalidAmountTitle;
    public static final int not_implemented_alert = R.string.not_implemented_alert;
    public static final int phone_number_format = R.string.phone_number_format;
    public static final int productTypeAccount = R.string.productTypeAccount;
    public static final int productTypeAll = R.string.productTypeAll;
    public static final int productTypeExecution = R.string.productTypeExecution;
    public static final int productTypeFeeResume = R.string.productTypeFeeResume;
    public static final int productTypeInsurance = R.string.productTypeInsurance;
    public static final int productTypeMeetingAdvise = R.string.productTypeMeetingAdvise;
    public static final int productTypeMeetingDelegate = R.string.productTypeMeetingDelegate;
    public static final int productTypePeaAccount = R.string.productTypePeaAccount;
    public static final int productTypeSavingAccount = R.string.productTypeSavingAccount;
    public static final int productTypeSecuritiesAccount = R.string.productTypeSecuritiesAccount;
    public static final int productTypeSynthesis = R.string.productTypeSynthesis;
    public static final int profile_name_edit = R.string.profile_name_edit;
    public static final int regular_payment_default_error = R.string.regular_payment_default_error;
    public static final int regular_payment_failure_error = R.string.regular_payment_failure_error;
    public static final int regular_payment_server_error = R.string.regular_payment_server_error;
    public static final int regular_payment_support_amount = R.string.regular_payment_support_amount;
    public static final int searchAccountAll = R.string.searchAccountAll;
    public static final int signed_date_title = R.string.signed_date_title;
    public static final int specification_cancellation = R.string.specification_cancellation;
    public static final int specification_co_subscription = R.string.specification_co_subscription;
    public static final int specification_contingency_contract = R.string.specification_contingency_contract;
    public static final int specification_end_date = R.string.specification_end_date;
    public static final int specification_guaranteed_capital = R.string.specification_guaranteed_capital;
    public static final int specification_label = R.string.specification_label;
    public static final int specification_management_contract = R.string.specification_management_contract;
    public static final int specification_management_profile = R.string.specification_management_profile;
    public static final int specification_monthly_equivalent = R.string.specification_monthly_equivalent;
    public static final int specification_number = R.string.specification_number;
    public static final int specification_owner = R.string.specification_owner;
    public static final int specification_pledge = R.string.specification_pledge;
    public static final int specification_start_date = R.string.specification_start_date;
    public static final int specification_total_buy = R.string.specification_total_buy;
    public static final int specification_total_no_buy = R.string.specification_total_no_buy;
    public static final int specification_total_of_year = R.string.specification_total_of_year;
    public static final int specification_total_since_origin = R.string.specification_total_since_origin;
    public static final int specification_type = R.string.specification_type;
    public static final int unsigned_date_title = R.string.unsigned_date_title;
    public static final int waiting_contract_end_of_reflection_date = R.string.waiting_contract_end_of_reflection_date;
    public static final int developer_log_title = R.string.developer_log_title;
    public static final int logcat_read_error = R.string.logcat_read_error;
    public static final int discoverFeatureFlipTitle = R.string.discoverFeatureFlipTitle;
    public static final int navigationIconDescription = R.string.navigationIconDescription;
    public static final int pdfPageNumber = R.string.pdfPageNumber;
    public static final int accountEventNotification = R.string.accountEventNotification;
    public static final int depositNotification = R.string.depositNotification;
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
    // knot4 (session 9): the contact advisor card's texts (ContactsPresenter, RetailAdvisorPresenter)
    public static final int advisorIdentity = R.string.contact_advisor_name;
    public static final int contact_advisor = R.string.contact_advisor_full_name_format;
    public static final int D5 = R.string.contact_retail_agency_label;
    public static final int E5 = R.string.contact_appointment_agency;
    public static final int F5 = R.string.contact_retail_agency_name_only;
    // knot4 (session 8): the signed contract confirmation (waitingcontracts ConfirmationPresenter)
    public static final int PERIOD_TEXT = R.string.withdrawal_period;
    public static final int CONTRACT_TITLE_FORMAT = R.string.waiting_contract_confirmation_title_format;
    public static final int CONTRACT_SIGNED_TITLE_FORMAT = R.string.waiting_contract_confirmation_signed_title_format;
    public static final int PERSONAL_DOCUMENT_LABEL = R.string.contract_detail_personal_document;
    public static final int DOCUMENT_LABEL = R.string.cosignatories_personal_document;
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
    // knot3: the owner names of the account/card lists (OwnerNameFormatter, BaseCardListPresenter)
    public static final int owner_full_name = R.string.owner_full_name;
    // knot3: the PFM donut's period titles (AbstractDonutPresenter)
    public static final int monthPeriodTitle = R.string.pfm_donut_month_period_title;
    public static final int trimesterPeriodTitle = R.string.pfm_donut_trimester_period_title;
    public static final int operationLabel = R.string.pfm_donut_total_title;
    public static final int expensesDonutTitle = R.string.pfm_donut_expenses_title;
    public static final int incomesDonutTitle = R.string.pfm_donut_incomes_title;
    public static final int owner_short_name = R.string.owner_short_name;
    public static final int card_owner_all = R.string.card_owner_all;
    public static final int card_number = R.string.card_number;

    // part 28 (session 5): the new PFM categories
    public static final int debitCategoryLabel = R.string.pfm_debit_category_label;
    public static final int creditCategoryLabel = R.string.pfm_credit_category_label;
    private StringResources() {
    }
    // part 09 (session 4): the error messages
    public static final int no_check_scan_eligible = R.string.no_check_scan_eligible;
    public static final int accounts_error_message = R.string.accounts_error_message;
    public static final int error_title_fallback = R.string.error_title_fallback;
    public static final int error_message_fallback = R.string.error_message_fallback;
    public static final int fingerprint_error_message = R.string.fingerprint_error_message;
    public static final int http_bad_request_message = R.string.http_bad_request_message;
    public static final int http_unauthorized_message = R.string.http_unauthorized_message;
    public static final int http_server_error_message = R.string.http_server_error_message;
    public static final int http_error_message = R.string.http_error_message;
    public static final int under_age_access_denied = R.string.under_age_access_denied;
    public static final int no_card_available = R.string.no_card_available;
    public static final int box_account_eligible = R.string.box_account_eligible;
    public static final int unavailable_for_demo_message = R.string.unavailable_for_demo_message;
    public static final int aggreg_sync_error_title = R.string.aggreg_sync_error_title;
    public static final int aggreg_sync_error_content = R.string.aggreg_sync_error_content;
    // part 09 (session 5): the launcher shortcuts' labels
    public static final int v7 = R.string.shortcut_help_label;
    public static final int w7 = R.string.shortcut_paylib_p2p_label;
    public static final int x7 = R.string.shortcut_rib_label;
    public static final int y7 = R.string.shortcut_transfer_label;
    // part 32 (session 5): texts of the web view controller
    public static final int OPEN_SETTINGS_LABEL = R.string.webview_open_settings;
    public static final int CANCEL_LABEL = R.string.cancel;
    public static final int APP_SETTINGS_URI_PREFIX = R.string.webview_app_settings_uri_prefix;
    public static final int PERMISSION_DENIED_MESSAGE = R.string.webview_permission_denied;
    public static final int LOCATION_PERMISSION_DENIED_MESSAGE = R.string.webview_location_permission_denied;
    public static final int CHAT_OPEN_PROGRESS_TITLE = R.string.webview_chat_leave_title;
    public static final int CHAT_OPEN_PROGRESS_MESSAGE = R.string.webview_chat_leave_message;
    public static final int NO_APP_TO_OPEN_MESSAGE = R.string.webview_no_app_to_open;
    public static final int TITLE_EMERGENCY_ASSISTANCE = R.string.webview_title_emergency_assistance;
    public static final int TITLE_EMERGENCY_SECURITY = R.string.webview_title_emergency_security;
    public static final int TITLE_CHAT = R.string.webview_title_chat;
    public static final int TITLE_LEGAL_NOTICE = R.string.webview_title_legal_notice;
    public static final int TITLE_LEGAL_NOTICE_MARKET = R.string.webview_title_legal_notice_market;
    public static final int TITLE_PARTNER_BANKS = R.string.webview_title_partner_banks;
    public static final int TITLE_WEALTH = R.string.webview_title_wealth;
    public static final int TITLE_SIMU_PRODUCTS = R.string.webview_title_simu_products;
    public static final int TITLE_AGENCY_SEARCH = R.string.webview_title_agency_search;
    public static final int TITLE_BPF_SUBSCRIPTIONS = R.string.webview_title_bpf_subscriptions;
    public static final int TITLE_ARBITRATION_VALIDATION = R.string.webview_title_arbitration_validation;
    public static final int TITLE_BPF_OFFER = R.string.webview_title_bpf_offer;
    public static final int TITLE_EXCEPTIONAL_COMMUNICATION = R.string.webview_title_exceptional_communication;
    public static final int TITLE_ADVICE_NOTE = R.string.webview_title_advice_note;
    public static final int TITLE_VIDEO_EXPERT = R.string.webview_title_video_expert;
    public static final int TITLE_CLIENT_PROFILE = R.string.webview_title_client_profile;
    public static final int TITLE_CLIENT_PROFILE_BPF = R.string.webview_title_client_profile_bpf;
    public static final int TITLE_RISK_PROFILE = R.string.webview_title_risk_profile;
    public static final int TITLE_BOURSE_NEWSLETTER = R.string.webview_title_bourse_newsletter;
    public static final int TITLE_SPONSORSHIP = R.string.webview_title_sponsorship;
    public static final int TITLE_KEY_INSURANCE = R.string.webview_title_key_insurance;
    public static final int TITLE_CAR_INSURANCE = R.string.webview_title_car_insurance;
    public static final int TITLE_HOME_INSURANCE = R.string.webview_title_home_insurance;
    public static final int TITLE_KEYPASS_FAQ = R.string.webview_title_keypass_faq;
    public static final int TITLE_FAQ_KYC = R.string.webview_title_faq_kyc;
    public static final int TITLE_TAILORED_ADVICE = R.string.webview_title_tailored_advice;
    public static final int TITLE_CLAIM_LEGAL_NOTICE = R.string.webview_title_claim_legal_notice;
    public static final int TITLE_FORGOTTEN_PASSWORD = R.string.webview_title_forgotten_password;
    public static final int TITLE_ONEUP_CREATION_CUSTOMER = R.string.webview_title_oneup_customer;
    public static final int TITLE_ONEUP_CREATION_INVOICE = R.string.webview_title_oneup_invoice;
    public static final int TITLE_ONEUP_CREATION_QUOTE = R.string.webview_title_oneup_quote;
    public static final int TITLE_ONEUP_CREATION_CREDIT_MEMO = R.string.webview_title_oneup_credit_memo;
    public static final int TITLE_ONEUP_CREATION_PRODUCT_SERVICE = R.string.webview_title_oneup_product_service;
    public static final int TITLE_ONEUP_PARAM = R.string.webview_title_oneup_param;
    public static final int TITLE_ONEUP_PERSO_DOC = R.string.webview_title_oneup_perso_doc;
    public static final int TITLE_ONEUP_TVA = R.string.webview_title_oneup_tva;
    public static final int TITLE_CLAIM_FORM = R.string.webview_title_claim_form;
    public static final int TITLE_PEDAGOGY = R.string.webview_title_pedagogy;
    public static final int TITLE_COOKIE_POLICY = R.string.webview_title_cookie_policy;
    // knot4 (session 7): the write message presenter
    public static final int ATTACHMENT_INVALID_TYPE = R.string.contact_attachment_invalid_type;
    public static final int ATTACHMENT_IMPOSSIBLE_WEIGHT = R.string.contact_attachment_impossible_weight;
    public static final int ATTACHMENT_NAME_TOO_LONG = R.string.contact_attachment_name_too_long;
    public static final int ATTACHMENT_DIALOG_TITLE = R.string.contact_attachment_dialog_title;
    public static final int ATTACHMENT_ADDING_IN_PROGRESS = R.string.contact_attachment_adding_in_progress;
    public static final int ATTACHMENT_BOTTOM_TITLE = R.string.contact_attachment_bottom_title;
    public static final int REPLY_SUBJECT = R.string.contact_reply_subject;
    // knot2 (session 8): the expired password pop-up's button (login presenter)
    public static final int USER_PASSWORD_EXPIRED = R.string.user_password_expired;
    public static final int USER_PASSWORD_AVAILABLE = R.string.user_password_available;
    // knot2 (session 8): the fingerprint activation's dialogs (ActivationPresenterImpl)
    public static final int verifyPasswordTitle = R.string.fingerprint_activation_verify_password_title;
    public static final int passwordVerifiedTitle = R.string.fingerprint_activation_password_verified_title;
    public static final int enableFingerprintTitle = R.string.fingerprint_activation_enable_title;
    public static final int enableFingerprintDescription = R.string.fingerprint_activation_enable_description;
    public static final int disableFingerprintTitle = R.string.fingerprint_activation_disable_title;
    public static final int disableFingerprintDescription = R.string.fingerprint_activation_disable_description;
    // knot8 (session 11): card opposition reasons, transfer target balance, account rename dialog
    public static final int THEFT_REASON = R.string.opposition_theft;
    public static final int LOSS_REASON = R.string.opposition_loss;
    public static final int FRAUD_REASON = R.string.opposition_fraud;
    public static final int ACCOUNT_BALANCE_DESCRIPTION = R.string.transfer_account_balance;
    public static final int modifyAccountNameTitle = R.string.modify_account_name_title;
    public static final int confirm = R.string.confirm;
    // knot8 (session 11): the operations donut (DonutPresenterImpl)
    public static final int donut_expenses_unavailable = R.string.donut_expenses_unavailable;
    public static final int donut_incomes_unavailable = R.string.donut_incomes_unavailable;
    public static final int feature_unavailable = R.string.feature_unavailable;
    public static final int donut_expenses_total_label = R.string.donut_expenses_total_label;
    public static final int donut_incomes_total_label = R.string.donut_incomes_total_label;
    // knot8 (session 12): the account situation's lost-connection message (DefaultAccountSituationPresenter)
    public static final int LOAD_ERROR = R.string.accounts_error_message;
    // integrator (session 12): the operation labels by type and code (OperationLabelProvider); what each code means is told
    // nowhere, so each text names only its code
    public static final int operationType3Label = R.string.operation_type_3_label;
    public static final int operationType5Label = R.string.operation_type_5_label;
    public static final int operationType8Label = R.string.operation_type_8_label;
    public static final int operationCode1Label = R.string.operation_code_1_label;
    public static final int operationCode2Label = R.string.operation_code_2_label;
    public static final int operationCode3Label = R.string.operation_code_3_label;
    public static final int operationCode4Label = R.string.operation_code_4_label;
    public static final int operationCode5Label = R.string.operation_code_5_label;
    public static final int operationCode6Label = R.string.operation_code_6_label;
    public static final int operationCode7Label = R.string.operation_code_7_label;
    public static final int operationCode8Label = R.string.operation_code_8_label;
    public static final int operationCode9Label = R.string.operation_code_9_label;
    public static final int operationCode10Label = R.string.operation_code_10_label;
    public static final int operationCode11Label = R.string.operation_code_11_label;
    public static final int operationCode12Label = R.string.operation_code_12_label;
    public static final int operationCode13Label = R.string.operation_code_13_label;
    public static final int operationCode14Label = R.string.operation_code_14_label;
    public static final int operationCode15Label = R.string.operation_code_15_label;
    public static final int operationCode16Label = R.string.operation_code_16_label;
    public static final int operationCode30Label = R.string.operation_code_30_label;
    public static final int defaultOperationLabel = R.string.operation_default_label;
    // The share snackbars' actions (knot6, session 13).
    public static final int snackbarActionLabel = R.string.share_snackbar_action;
    public static final int retry = R.string.retry;
    // knot8 (session 13): the inbox rows' read state and attachment descriptions (InboxPresenter)
    public static final int message_read = R.string.message_read;
    public static final int message_unread = R.string.message_unread;
    // knot4 (session 14): the multiple categorization presenter (no operation in the period; any id of the app's
    // package, to look the "new_pfm_" category labels up by name)
    public static final int noOperationTitle = R.string.account_no_operations;
    public static final int packageAnchor = R.string.app_name;
    // wave1 (session 16): the weather thresholds' field errors (WeatherPresenterImpl) and the profile picture's
    // upload errors (ProfileInfoPresenterImpl)
    public static final int equal_to_max_value_error = R.string.equal_to_max_value_error;
    public static final int equal_to_min_value_error = R.string.equal_to_min_value_error;
    public static final int weather_max_value_error = R.string.weather_max_value_error;
    public static final int weather_min_value_error = R.string.weather_min_value_error;
    public static final int min_value_not_valid_error = R.string.min_value_not_valid_error;
    public static final int max_value_not_valid_error = R.string.max_value_not_valid_error;
    public static final int error_file_too_big_title = R.string.error_file_too_big_title;
    public static final int error_file_too_big_content = R.string.error_file_too_big_content;
    public static final int error_check_file_size = R.string.error_check_file_size;
    // wave5 (session 17): the demat document rows' titles and subtitles (DocumentViewModelMapper)
    public static final int contractNumber = R.string.demat_document_contract_number;
    public static final int accountNumberLabel = R.string.demat_document_account_number;
    // wave5 (session 17): the contract and statement sections' header titles (ContractDocumentsPresenter, StatementPresenter)
    public static final int search_contract_button = R.string.demat_contractsCategory;
    public static final int statementButton = R.string.demat_statementsCategory;
    // wave5 (session 17): the demat search's empty result message (DocumentListPresenter)
    public static final int searchNoResult = R.string.demat_search_no_result;
    // wave5 (session 17): the demat search's all-accounts entry (AccountSelectionListPresenter, StatementSearchTitles)
    public static final int documents_search_account_all = R.string.searchAccountAll;
    public static final int search_all_account = R.string.searchAccountAll;
}
