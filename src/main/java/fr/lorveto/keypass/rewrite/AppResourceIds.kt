/*
 * Exposes the key pass string resource ids as read-only properties of a Kotlin object. Each
 * property is set once from R.string when the object is first accessed; the properties are not
 * const, so callers read them through the object. The unqualified R resolves to
 * fr.lorveto.keypass.rewrite.R, this package's own class.
 */
package fr.lorveto.keypass.rewrite

/**
 * The string resources that the key pass screens and mappers read, by the names they use.
 */
object AppResourceIds {
    /**
     * The five message ids differ only by the suffix of their resource names. For example,
     * messageHelloBank reads keypass_rewrite_message_hellobank, all in lower case.
     */
    val messagePro = R.string.keypass_rewrite_message_pro
    val messagePart = R.string.keypass_rewrite_message_part
    val messageBpf = R.string.keypass_rewrite_message_bpf
    val messageHelloBank = R.string.keypass_rewrite_message_hellobank
    val messageDefault = R.string.keypass_rewrite_message_default
    /**
     * The numbered error ids keep their number in both names, so keypassError12 reads
     * R.string.keypass_rewrite_error_12.
     */
    val keypassError01 = R.string.keypass_rewrite_error_01
    val keypassError12 = R.string.keypass_rewrite_error_12
    val keypassError13 = R.string.keypass_rewrite_error_13
    val activationRequiredMessage = R.string.keypass_rewrite_activation_required
    val methodUsedMessage = R.string.keypass_rewrite_method_used
    val securityNetworkErrorMessage = R.string.keypass_rewrite_security_network_error
    val technicalErrorMessage = R.string.keypass_rewrite_technical_error
    val genericErrorMessage = R.string.keypass_rewrite_generic_error
    /**
     * These three properties take the resource name as their own. Their resources start with
     * keypass_error_ rather than keypass_rewrite_, so they are not under the same prefix as the
     * other ids.
     */
    val keypass_error_missing_anr = R.string.keypass_error_missing_anr
    val keypass_error_too_high_risk_score = R.string.keypass_error_too_high_risk_score
    val keypass_error_message_generic = R.string.keypass_error_message_generic
    val remainingAttempts = R.string.keypass_rewrite_remaining_attempts
    val knownTemplateMessage = R.string.keypass_rewrite_known_template
    val defaultTemplateMessage = R.string.keypass_rewrite_default_template
    val userMessagePayment3ds = R.string.keypass_rewrite_user_message_payment_3ds
    val userMessagePayment = R.string.keypass_rewrite_user_message_payment
    val userMessageAddBeneficiary = R.string.keypass_rewrite_user_message_add_beneficiary
    val userMessageDefault = R.string.keypass_rewrite_user_message_default
    /**
     * The Cancelled titles have only the two paymentAndTransfer variants, HB and MC, and no
     * _default id. The Technical and TimeOut titles each end with a _default entry.
     */
    val errorTitleCancelled_paymentAndTransfer_HB = R.string.keypass_rewrite_title_cancelled_payment_hb
    val errorTitleCancelled_paymentAndTransfer_MC = R.string.keypass_rewrite_title_cancelled_payment_mc
    val errorTitleTechnical_payment = R.string.keypass_rewrite_title_technical_payment
    val errorTitleTechnical_manage_payment = R.string.keypass_rewrite_title_technical_manage_payment
    val errorTitleTechnical_beneficiary = R.string.keypass_rewrite_title_technical_beneficiary
    val errorTitleTechnical_default = R.string.keypass_rewrite_title_technical_default
    val errorTitleTimeOut_paymentAndTransfer = R.string.keypass_rewrite_title_timeout_payment
    val errorTitleTimeOut_manage_payment = R.string.keypass_rewrite_title_timeout_manage_payment
    val errorTitleTimeOut_beneficiary = R.string.keypass_rewrite_title_timeout_beneficiary
    val errorTitleTimeOut_default = R.string.keypass_rewrite_title_timeout_default
    /**
     * Each message kind, Cancelled, Technical and TimeOut, has four ids and ends with _default.
     * Technical uses payment where the other two use paymentAndTransfer.
     */
    val errorMsgCancelled_paymentAndTransfer = R.string.keypass_rewrite_msg_cancelled_payment
    val errorMsgCancelled_manage_payment = R.string.keypass_rewrite_msg_cancelled_manage_payment
    val errorMsgCancelled_beneficiary = R.string.keypass_rewrite_msg_cancelled_beneficiary
    val errorMsgCancelled_default = R.string.keypass_rewrite_msg_cancelled_default
    val errorMsgTechnical_payment = R.string.keypass_rewrite_msg_technical_payment
    val errorMsgTechnical_manage_payment = R.string.keypass_rewrite_msg_technical_manage_payment
    val errorMsgTechnical_beneficiary = R.string.keypass_rewrite_msg_technical_beneficiary
    val errorMsgTechnical_default = R.string.keypass_rewrite_msg_technical_default
    val errorMsgTimeOut_paymentAndTransfer = R.string.keypass_rewrite_msg_timeout_payment
    val errorMsgTimeOut_manage_payment = R.string.keypass_rewrite_msg_timeout_manage_payment
    val errorMsgTimeOut_beneficiary = R.string.keypass_rewrite_msg_timeout_beneficiary
    val errorMsgTimeOut_default = R.string.keypass_rewrite_msg_timeout_default
    /**
     * Only manage_payment has an optional hint id; no other operation has one.
     */
    val errorMsgOptionalHint_manage_payment = R.string.keypass_rewrite_msg_optional_hint_manage_payment
    /**
     * Operation labels exist for paymentAndTransfer, manage_payment and default only, with no
     * beneficiary entry unlike the titles and messages.
     */
    val errorOperationLabel_paymentAndTransfer = R.string.keypass_rewrite_operation_payment
    val errorOperationLabel_manage_payment = R.string.keypass_rewrite_operation_manage_payment
    val errorOperationLabel_default = R.string.keypass_rewrite_operation_default
    /**
     * The six statusTransaction ids name transaction states: auth OK and KO, canceled, timeout,
     * and two wait states, in progress and created.
     */
    val statusTransactionAuthOk = R.string.keypass_rewrite_status_auth_ok
    val statusTransactionAuthKo = R.string.keypass_rewrite_status_auth_ko
    val statusTransactionCanceled = R.string.keypass_rewrite_status_canceled
    val statusTransactionWaitInProgress = R.string.keypass_rewrite_status_wait_in_progress
    val statusTransactionTimeout = R.string.keypass_rewrite_status_timeout
    val statusTransactionWaitCreated = R.string.keypass_rewrite_status_wait_created
}
