package fr.lorveto.android.common;

/**
 * String resource ids of this module under the names its code reads them by.
 */
public final class StringResources {
    // parts 11-12 (session 3)
    public static final int contactToday = R.string.contactToday;
    public static final int checkDepositStatusReceived = R.string.checkDepositStatusReceived;
    public static final int checkDepositStatusNotReceived = R.string.checkDepositStatusNotReceived;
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

    private StringResources() {
    }
}
