/*
 * Gathers resource ids under fixed names so transfer code can find its texts through one class.
 * The resourceIdN fields are literal int constants, while the named fields copy ids from R.string.
 * Those ids are only numbers until they are resolved against Android resources, for example with
 * Context.getString(). Several fields share or resemble resources, so check the assigned R.string
 * entry rather than trusting the field name.
 */
package fr.lorveto.transfer;

public final class TransferStringResources {
    /**
     * {@code 2131953891}
     */
    public static final int resourceId1 = 2131953891;

    /**
     * {@code 2131958008}
     */
    public static final int resourceId2 = 2131958008;

    /**
     * {@code 2131953892}
     */
    public static final int resourceId3 = 2131953892;

    /**
     * {@code 2131958009}
     */
    public static final int resourceId4 = 2131958009;

    /**
     * {@code 2131953893}
     */
    public static final int resourceId5 = 2131953893;

    /**
     * {@code 2131958010}
     */
    public static final int resourceId6 = 2131958010;

    /**
     * {@code 2131954818}
     */
    public static final int resourceId7 = 2131954818;

    /**
     * {@code 2131958011}
     */
    public static final int resourceId8 = 2131958011;

    /**
     * {@code 2131954902}
     */
    public static final int resourceId9 = 2131954902;

    /**
     * {@code 2131958012}
     */
    public static final int resourceId10 = 2131958012;

    /**
     * {@code 2131954903}
     */
    public static final int resourceId11 = 2131954903;

    /**
     * {@code 2131958013}
     */
    public static final int resourceId12 = 2131958013;

    /**
     * {@code 2131954904}
     */
    public static final int resourceId13 = 2131954904;

    /**
     * {@code 2131958014}
     */
    public static final int resourceId14 = 2131958014;

    /**
     * {@code 2131954905}
     */
    public static final int resourceId15 = 2131954905;

    /**
     * {@code 2131958015}
     */
    public static final int resourceId16 = 2131958015;

    /**
     * {@code 2131954957}
     */
    public static final int resourceId17 = 2131954957;

    /**
     * {@code 2131958016}
     */
    public static final int resourceId18 = 2131958016;

    /**
     * {@code 2131955276}
     */
    public static final int resourceId19 = 2131955276;

    /**
     * {@code 2131958017}
     */
    public static final int resourceId20 = 2131958017;

    /**
     * {@code 2131955277}
     */
    public static final int resourceId21 = 2131955277;

    /**
     * {@code 2131958018}
     */
    public static final int resourceId22 = 2131958018;

    /**
     * {@code 2131955278}
     */
    public static final int resourceId23 = 2131955278;

    /**
     * {@code 2131958019}
     */
    public static final int resourceId24 = 2131958019;

    /**
     * {@code 2131955279}
     */
    public static final int resourceId25 = 2131955279;

    /**
     * {@code 2131958020}
     */
    public static final int resourceId26 = 2131958020;

    /**
     * {@code 2131955280}
     */
    public static final int resourceId27 = 2131955280;

    /**
     * {@code 2131958021}
     */
    public static final int resourceId28 = 2131958021;

    /**
     * {@code 2131955282}
     */
    public static final int resourceId29 = 2131955282;

    /**
     * {@code 2131958022}
     */
    public static final int resourceId30 = 2131958022;

    /**
     * {@code 2131955283}
     */
    public static final int resourceId31 = 2131955283;

    /**
     * {@code 2131958023}
     */
    public static final int resourceId32 = 2131958023;

    /**
     * {@code 2131955284}
     */
    public static final int resourceId33 = 2131955284;

    /**
     * {@code 2131958024}
     */
    public static final int resourceId34 = 2131958024;

    /**
     * {@code 2131955285}
     */
    public static final int resourceId35 = 2131955285;

    /**
     * {@code 2131958025}
     */
    public static final int resourceId36 = 2131958025;

    /**
     * {@code 2131955286}
     */
    public static final int resourceId37 = 2131955286;

    /**
     * {@code 2131958026}
     */
    public static final int resourceId38 = 2131958026;

    /**
     * {@code 2131955287}
     */
    public static final int resourceId39 = 2131955287;

    /**
     * {@code 2131958027}
     */
    public static final int resourceId40 = 2131958027;

    /**
     * {@code 2131955288}
     */
    public static final int resourceId41 = 2131955288;

    /**
     * {@code 2131958028}
     */
    public static final int resourceId42 = 2131958028;

    /**
     * {@code 2131955289}
     */
    public static final int resourceId43 = 2131955289;

    /**
     * {@code 2131958036}
     */
    public static final int resourceId44 = 2131958036;

    /**
     * {@code 2131955290}
     */
    public static final int resourceId45 = 2131955290;

    /**
     * {@code 2131958044}
     */
    public static final int resourceId46 = 2131958044;

    /**
     * {@code 2131955291}
     */
    public static final int resourceId47 = 2131955291;

    /**
     * {@code 2131958045}
     */
    public static final int resourceId48 = 2131958045;

    /**
     * {@code 2131955331}
     */
    public static final int resourceId49 = 2131955331;

    /**
     * {@code 2131958046}
     */
    public static final int resourceId50 = 2131958046;

    /**
     * {@code 2131955361}
     */
    public static final int resourceId51 = 2131955361;

    /**
     * {@code 2131959697}
     */
    public static final int resourceId52 = 2131959697;

    /**
     * {@code 2131952479}
     */
    public static final int resourceId53 = 2131952479;

    /**
     * {@code 2131955379}
     */
    public static final int resourceId54 = 2131955379;

    /**
     * {@code 2131959730}
     */
    public static final int resourceId55 = 2131959730;

    /**
     * {@code 2131952509}
     */
    public static final int resourceId56 = 2131952509;

    /**
     * {@code 2131955387}
     */
    public static final int resourceId57 = 2131955387;

    /**
     * {@code 2131959745}
     */
    public static final int resourceId58 = 2131959745;

    /**
     * {@code 2131952510}
     */
    public static final int resourceId59 = 2131952510;

    /**
     * {@code 2131955388}
     */
    public static final int resourceId60 = 2131955388;

    /**
     * {@code 2131959760}
     */
    public static final int resourceId61 = 2131959760;

    /**
     * {@code 2131952514}
     */
    public static final int resourceId62 = 2131952514;

    /**
     * {@code 2131955389}
     */
    public static final int resourceId63 = 2131955389;

    /**
     * {@code 2131959765}
     */
    public static final int resourceId64 = 2131959765;

    /**
     * {@code 2131952515}
     */
    public static final int resourceId65 = 2131952515;

    /**
     * {@code 2131955390}
     */
    public static final int resourceId66 = 2131955390;

    /**
     * {@code 2131959768}
     */
    public static final int resourceId67 = 2131959768;

    /**
     * {@code 2131952516}
     */
    public static final int resourceId68 = 2131952516;

    /**
     * {@code 2131955391}
     */
    public static final int resourceId69 = 2131955391;

    /**
     * {@code 2131959797}
     */
    public static final int resourceId70 = 2131959797;

    /**
     * {@code 2131952521}
     */
    public static final int resourceId71 = 2131952521;

    /**
     * {@code 2131955392}
     */
    public static final int resourceId72 = 2131955392;

    /**
     * {@code 2131959798}
     */
    public static final int resourceId73 = 2131959798;

    /**
     * {@code 2131952522}
     */
    public static final int resourceId74 = 2131952522;

    /**
     * {@code 2131956377}
     */
    public static final int resourceId75 = 2131956377;

    /**
     * {@code 2131959804}
     */
    public static final int resourceId76 = 2131959804;

    /**
     * {@code 2131952523}
     */
    public static final int resourceId77 = 2131952523;

    /**
     * {@code 2131956954}
     */
    public static final int resourceId78 = 2131956954;

    /**
     * {@code 2131959812}
     */
    public static final int resourceId79 = 2131959812;

    /**
     * {@code 2131952530}
     */
    public static final int resourceId80 = 2131952530;

    /**
     * {@code 2131957960}
     */
    public static final int resourceId81 = 2131957960;

    /**
     * {@code 2131959814}
     */
    public static final int resourceId82 = 2131959814;

    /**
     * {@code 2131952542}
     */
    public static final int resourceId83 = 2131952542;

    /**
     * {@code 2131957961}
     */
    public static final int resourceId84 = 2131957961;

    /**
     * {@code 2131959817}
     */
    public static final int resourceId85 = 2131959817;

    /**
     * {@code 2131952547}
     */
    public static final int resourceId86 = 2131952547;

    /**
     * {@code 2131957962}
     */
    public static final int resourceId87 = 2131957962;

    /**
     * {@code 2131959818}
     */
    public static final int resourceId88 = 2131959818;

    /**
     * {@code 2131952548}
     */
    public static final int resourceId89 = 2131952548;

    /**
     * {@code 2131957964}
     */
    public static final int resourceId90 = 2131957964;

    /**
     * {@code 2131959819}
     */
    public static final int resourceId91 = 2131959819;

    /**
     * {@code 2131952549}
     */
    public static final int resourceId92 = 2131952549;

    /**
     * {@code 2131957966}
     */
    public static final int resourceId93 = 2131957966;

    /**
     * {@code 2131959835}
     */
    public static final int resourceId94 = 2131959835;

    /**
     * {@code 2131952550}
     */
    public static final int resourceId95 = 2131952550;

    /**
     * {@code 2131957971}
     */
    public static final int resourceId96 = 2131957971;

    /**
     * {@code 2131959858}
     */
    public static final int resourceId97 = 2131959858;

    /**
     * {@code 2131952556}
     */
    public static final int resourceId98 = 2131952556;

    /**
     * {@code 2131957977}
     */
    public static final int resourceId99 = 2131957977;

    /**
     * {@code 2131959859}
     */
    public static final int resourceId100 = 2131959859;

    /**
     * {@code 2131952557}
     */
    public static final int resourceId101 = 2131952557;

    /**
     * {@code 2131957983}
     */
    public static final int resourceId102 = 2131957983;

    /**
     * {@code 2131959920}
     */
    public static final int resourceId103 = 2131959920;

    /**
     * {@code 2131952574}
     */
    public static final int resourceId104 = 2131952574;

    /**
     * {@code 2131957984}
     */
    public static final int resourceId105 = 2131957984;

    /**
     * {@code 2131959923}
     */
    public static final int resourceId106 = 2131959923;

    /**
     * {@code 2131952577}
     */
    public static final int resourceId107 = 2131952577;

    /**
     * {@code 2131957985}
     */
    public static final int resourceId108 = 2131957985;

    /**
     * {@code 2131959925}
     */
    public static final int resourceId109 = 2131959925;

    /**
     * {@code 2131952578}
     */
    public static final int resourceId110 = 2131952578;

    /**
     * {@code 2131957992}
     */
    public static final int resourceId111 = 2131957992;

    /**
     * {@code 2131959926}
     */
    public static final int resourceId112 = 2131959926;

    /**
     * {@code 2131953884}
     */
    public static final int resourceId113 = 2131953884;

    /**
     * {@code 2131957993}
     */
    public static final int resourceId114 = 2131957993;

    /**
     * {@code 2131953886}
     */
    public static final int resourceId115 = 2131953886;

    /**
     * {@code 2131957994}
     */
    public static final int resourceId116 = 2131957994;

    /**
     * {@code 2131953887}
     */
    public static final int resourceId117 = 2131953887;

    /**
     * {@code 2131957996}
     */
    public static final int resourceId118 = 2131957996;

    /**
     * {@code 2131953888}
     */
    public static final int resourceId119 = 2131953888;

    /**
     * {@code 2131957997}
     */
    public static final int resourceId120 = 2131957997;

    /**
     * {@code 2131953889}
     */
    public static final int resourceId121 = 2131953889;

    /**
     * {@code 2131957998}
     */
    public static final int resourceId122 = 2131957998;

    /**
     * {@code 2131953890}
     */
    public static final int resourceId123 = 2131953890;

    /**
     * {@code 2131958007}
     */
    public static final int resourceId124 = 2131958007;

    // The string resources that the transfer presenters read by name (strings_transfer.xml).
    public static final int todayLabel = R.string.transfer_today;
    /**
     * Uses the same resource as todayLabel just above, so both names resolve to one text and
     * editing transfer_today changes both.
     */
    public static final int today_title = R.string.transfer_today;
    /**
     * Points to transfer_permanent_no_end, a different resource from noEndDateLabel's
     * transfer_no_end_date, so the two texts are edited separately.
     */
    public static final int permanent_transfer_permanent = R.string.transfer_permanent_no_end;
    public static final int minimalAmountError = R.string.transfer_minimal_amount_error;
    public static final int accountNumberLabel = R.string.transfer_account_number_label;
    public static final int noEndDateLabel = R.string.transfer_no_end_date;
    /**
     * This field and the next one point to different resources, one ending in _both and one in
     * _account, so swapping the names in a caller shows the other text.
     */
    public static final int permanentTransferNotAllowedForBothAccounts = R.string.transfer_permanent_not_allowed_both;
    public static final int permanentTransferNotAllowedForAccount = R.string.transfer_permanent_not_allowed_account;
    /**
     * From here down to transfer_new_correct_informations, each field name equals its resource
     * name, so searching for either one finds the other.
     */
    public static final int transfer_new_header_balance = R.string.transfer_new_header_balance;
    /**
     * transfer_recipient_blocked is a separate resource from TRANSFER_BENEFICIARY_BLOCKED's
     * transfer_beneficiary_blocked further down; changing one leaves the other as is.
     */
    public static final int transfer_recipient_blocked = R.string.transfer_recipient_blocked;
    public static final int transfer_new_deposit_pending = R.string.transfer_new_deposit_pending;
    public static final int transfer_recipient_validation = R.string.transfer_recipient_validation;
    public static final int transfer_new_correct_informations = R.string.transfer_new_correct_informations;
    public static final int activationDialogTitle = R.string.transfer_activation_dialog_title;
    public static final int activationDialogMessage = R.string.transfer_activation_dialog_message;
    public static final int activationDelayMessage = R.string.transfer_activation_delay_message;
    public static final int activationCodeError = R.string.transfer_activation_code_error;
    /**
     * activationMessageSms and activationMessageMail point to separate resources, so callers
     * choose one id or the other and the two texts can differ.
     */
    public static final int activationMessageSms = R.string.transfer_activation_message_sms;
    public static final int activationMessageMail = R.string.transfer_activation_message_mail;
    public static final int mailPostAddressMessage = R.string.transfer_mail_post_address;
    public static final int keyPassDevice = R.string.transfer_keypass_device;
    /**
     * Is a separate resource from keyPassDevice on the line above, so editing one text does not
     * change the other.
     */
    public static final int keyPassDeviceWithFirstname = R.string.transfer_keypass_device_firstname;
    public static final int frais = R.string.transfer_fees;
    /**
     * transfer_no_fee is distinct both from frais's transfer_fees and from transferFree's
     * transfer_history_free further down.
     */
    public static final int NO_TRANSFER_FEE = R.string.transfer_no_fee;
    public static final int defaultTransferReason = R.string.transfer_default_reason;
    /**
     * defaultTransferReason and alternateTransferReason are two resources, and nothing in this
     * class links them.
     */
    public static final int alternateTransferReason = R.string.transfer_alternate_reason;
    public static final int TRANSFER_BANK_NAME_ADDRESS = R.string.transfer_bank_name_address;
    /**
     * TRANSFER_BENEFICIARY_PENDING and TRANSFER_STATUS_BENEFICIARY_PENDING, a few lines down,
     * point to different resources, so check which one a screen reads before editing its text.
     */
    public static final int TRANSFER_BENEFICIARY_PENDING = R.string.transfer_beneficiary_pending;
    /**
     * transfer_beneficiary_locked differs from TRANSFER_BENEFICIARY_BLOCKED's
     * transfer_beneficiary_blocked; the two names are separate texts.
     */
    public static final int TRANSFER_BENEFICIARY_LOCKED = R.string.transfer_beneficiary_locked;
    /**
     * The temporised and to-correct statuses each have a short text here and a separate _message
     * resource below, so both entries may need editing together.
     */
    public static final int TRANSFER_BENEFICIARY_TEMPORISED = R.string.transfer_beneficiary_temporised;
    public static final int TRANSFER_BENEFICIARY_TO_CORRECT = R.string.transfer_beneficiary_to_correct;
    public static final int TRANSFER_STATUS_BENEFICIARY_PENDING = R.string.transfer_status_beneficiary_pending;
    public static final int TRANSFER_BENEFICIARY_BLOCKED = R.string.transfer_beneficiary_blocked;
    public static final int TRANSFER_BENEFICIARY_TEMPORISED_MESSAGE = R.string.transfer_beneficiary_temporised_message;
    public static final int TRANSFER_BENEFICIARY_TO_CORRECT_MESSAGE = R.string.transfer_beneficiary_to_correct_message;
    public static final int TRANSFER_IBAN = R.string.transfer_iban_title;
    public static final int TRANSFER_COMPTE = R.string.transfer_account_title;
    // the permanent transfer error mapper's and history screens' texts
    public static final int transferReturnCodeTitle11 = R.string.transfer_return_code_title_11;
    /**
     * Codes 11, 31, 85, 90, 100, 140, 220 and 230 each get a title id and a message id following
     * the title_/message_ resource pattern.
     */
    public static final int transferReturnCodeMessage11 = R.string.transfer_return_code_message_11;
    public static final int transferReturnCodeTitle31 = R.string.transfer_return_code_title_31;
    public static final int transferReturnCodeMessage31 = R.string.transfer_return_code_message_31;
    /**
     * Code 32 is declared with a message id only.
     */
    public static final int transferReturnCodeMessage32 = R.string.transfer_return_code_message_32;
    /**
     * Code 81 is declared with a title id only.
     */
    public static final int transferReturnCodeTitle81 = R.string.transfer_return_code_title_81;
    /**
     * Codes 40, 50, 60 and 70, on this line and the next three, are declared with message ids
     * only.
     */
    public static final int transferReturnCodeMessage40 = R.string.transfer_return_code_message_40;
    public static final int transferReturnCodeMessage50 = R.string.transfer_return_code_message_50;
    public static final int transferReturnCodeMessage60 = R.string.transfer_return_code_message_60;
    public static final int transferReturnCodeMessage70 = R.string.transfer_return_code_message_70;
    public static final int transferReturnCodeTitle85 = R.string.transfer_return_code_title_85;
    public static final int transferReturnCodeMessage85 = R.string.transfer_return_code_message_85;
    public static final int transferReturnCodeTitle90 = R.string.transfer_return_code_title_90;
    public static final int transferReturnCodeMessage90 = R.string.transfer_return_code_message_90;
    public static final int transferReturnCodeTitle100 = R.string.transfer_return_code_title_100;
    public static final int transferReturnCodeMessage100 = R.string.transfer_return_code_message_100;
    /**
     * Code 120 uses the ErrorDialogTitle1 and ErrorDialogText1 names. Their resources end in
     * _120_title and _120_text rather than following the title_/message_ pattern above.
     */
    public static final int transferReturnCode120ErrorDialogTitle1 = R.string.transfer_return_code_120_title;
    public static final int transferReturnCode120ErrorDialogText1 = R.string.transfer_return_code_120_text;
    /**
     * Code 87 is declared with a dialog title id only.
     */
    public static final int transferReturnCode87ErrorDialogTitle1 = R.string.transfer_return_code_87_title;
    /**
     * Code 130 is declared with a message id only.
     */
    public static final int transferReturnCodeMessage130 = R.string.transfer_return_code_message_130;
    public static final int transferReturnCodeTitle140 = R.string.transfer_return_code_title_140;
    public static final int transferReturnCodeMessage140 = R.string.transfer_return_code_message_140;
    /**
     * Code 155 uses a third naming, transferReturnError155TitleId and MessageId, pointing to
     * resources ending in _155_title and _155_message.
     */
    public static final int transferReturnError155TitleId = R.string.transfer_return_code_155_title;
    public static final int transferReturnError155MessageId = R.string.transfer_return_code_155_message;
    /**
     * Code 180 is declared with a message id only.
     */
    public static final int transferReturnCodeMessage180 = R.string.transfer_return_code_message_180;
    public static final int transferReturnCodeTitle220 = R.string.transfer_return_code_title_220;
    public static final int transferReturnCodeMessage220 = R.string.transfer_return_code_message_220;
    public static final int transferReturnCodeTitle230 = R.string.transfer_return_code_title_230;
    public static final int transferReturnCodeMessage230 = R.string.transfer_return_code_message_230;
    /**
     * Code 116 is declared with a dialog text id only.
     */
    public static final int transferReturnCode116ErrorDialogText1 = R.string.transfer_return_code_116_text;
    public static final int nextTermWithPeriodicity = R.string.transfer_next_term_with_periodicity;
    public static final int notDeletablePelAccount = R.string.transfer_not_deletable_pel_account;
    /**
     * notDeletablePelAccount and notDeletableSavingAccount are separate resources, so a caller
     * must pick the id that matches the account.
     */
    public static final int notDeletableSavingAccount = R.string.transfer_not_deletable_saving_account;
    public static final int creationDateFormat = R.string.transfer_history_creation_date_format;
    public static final int executionDateFormat = R.string.transfer_history_execution_date_format;
    public static final int arrivalDateFormat = R.string.transfer_history_arrival_date_format;
    public static final int defaultRejectionReason = R.string.transfer_history_default_rejection_reason;
    /**
     * executionDateTitle is the general execution-date title. Canceled, rejected and done each add
     * their own execution-date title and plain title below, while pending and delayed have a plain
     * title only.
     */
    public static final int executionDateTitle = R.string.transfer_history_execution_date_title;
    /**
     * transfer_history_pending_title differs from pendingTransferTitle's
     * transfer_history_status_pending and from pendingImmediateTransferTitle's resource, so three
     * separate pending texts exist.
     */
    public static final int pendingTitle = R.string.transfer_history_pending_title;
    public static final int delayedTitle = R.string.transfer_history_delayed_title;
    public static final int canceledExecutionDateTitle = R.string.transfer_history_canceled_execution_date_title;
    /**
     * canceledTitle and canceledTransferTitle further down point to different resources; the same
     * holds for rejectedTitle and rejectedTransferTitle.
     */
    public static final int canceledTitle = R.string.transfer_history_canceled_title;
    public static final int rejectedExecutionDateTitle = R.string.transfer_history_rejected_execution_date_title;
    public static final int rejectedTitle = R.string.transfer_history_rejected_title;
    public static final int doneExecutionDateTitle = R.string.transfer_history_done_execution_date_title;
    public static final int doneTitle = R.string.transfer_history_done_title;
    /**
     * transfer_history_free is not the resource NO_TRANSFER_FEE uses, so the two texts can drift
     * apart.
     */
    public static final int transferFree = R.string.transfer_history_free;
    public static final int exchangeRate = R.string.transfer_history_exchange_rate;
    // The international summary's share retry message.
    public static final int shareRetryMessage = R.string.transfer_share_retry_message;
    // The transfer history rows' status titles (TransferHistoryPresenter).
    public static final int pendingImmediateTransferTitle = R.string.transfer_history_status_pending_immediate;
    /**
     * These history status titles use transfer_history_status_* resources, separate from the
     * transfer_history_*_title ones above with similar field names.
     */
    public static final int pendingTransferTitle = R.string.transfer_history_status_pending;
    public static final int canceledTransferTitle = R.string.transfer_history_status_canceled;
    public static final int rejectedTransferTitle = R.string.transfer_history_status_rejected;
    public static final int defaultTransferTitle = R.string.transfer_history_status_default;
}
