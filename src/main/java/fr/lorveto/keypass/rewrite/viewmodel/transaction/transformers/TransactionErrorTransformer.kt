/*
 * Picks localized error texts for a failed transaction from its failure reason and its operation
 * template string. Each method maps its inputs to an AppResourceIds entry and resolves it through
 * the string provider. The templates DSP2_PAYMENT_INIT, VIREMENT_ATYPIQUE and DSP2_PAYMENT_INIT_VP
 * share the payment entries, while Paiement_3DS and the beneficiary template have their own. Any
 * other value, null included, falls to a default entry.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers

import fr.lorveto.keypass.rewrite.AppResourceIds
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionKoReason
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.versioning.ApplicationName

class TransactionErrorTransformer(private val resourceProvider: ResourceStringProvider, private val applicationName: ApplicationName) {

    /**
     * CANCELED titles depend only on the application and ignore the template, while the other
     * reasons depend only on the template. Example: ("VIREMENT_ATYPIQUE", TIMEOUT) resolves
     * errorTitleTimeOut_paymentAndTransfer, and (null, TECHNICAL_ERROR) resolves
     * errorTitleTechnical_default.
     */
    fun getErrorTitle(operationTemplate: String?, koReason: TransactionKoReason): String {
        return when (koReason) {
            TransactionKoReason.CANCELED -> resourceProvider.getString(
                when (applicationName) {
                    ApplicationName.HELLOBANK -> AppResourceIds.errorTitleCancelled_paymentAndTransfer_HB
                    ApplicationName.MESCOMPTES -> AppResourceIds.errorTitleCancelled_paymentAndTransfer_MC
                },
            )

            TransactionKoReason.TECHNICAL_ERROR -> resourceProvider.getString(
                when (operationTemplate) {
                    "DSP2_PAYMENT_INIT" -> AppResourceIds.errorTitleTechnical_payment
                    "VIREMENT_ATYPIQUE" -> AppResourceIds.errorTitleTechnical_payment
                    "DSP2_PAYMENT_INIT_VP" -> AppResourceIds.errorTitleTechnical_payment
                    "Paiement_3DS" -> AppResourceIds.errorTitleTechnical_manage_payment
                    "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" -> AppResourceIds.errorTitleTechnical_beneficiary
                    else -> AppResourceIds.errorTitleTechnical_default
                },
            )

            // Timeout titles for the payment templates use the shared paymentAndTransfer entry,
            // whereas technical-error titles use a payment-only entry.
            TransactionKoReason.TIMEOUT -> resourceProvider.getString(
                when (operationTemplate) {
                    "DSP2_PAYMENT_INIT" -> AppResourceIds.errorTitleTimeOut_paymentAndTransfer
                    "VIREMENT_ATYPIQUE" -> AppResourceIds.errorTitleTimeOut_paymentAndTransfer
                    "DSP2_PAYMENT_INIT_VP" -> AppResourceIds.errorTitleTimeOut_paymentAndTransfer
                    "Paiement_3DS" -> AppResourceIds.errorTitleTimeOut_manage_payment
                    "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" -> AppResourceIds.errorTitleTimeOut_beneficiary
                    else -> AppResourceIds.errorTitleTimeOut_default
                },
            )
        }
    }

    /**
     * Unlike the title, the CANCELED message varies by template and is the same for every
     * application. Example: ("Paiement_3DS", CANCELED) resolves errorMsgCancelled_manage_payment,
     * and ("UNKNOWN", CANCELED) resolves errorMsgCancelled_default.
     */
    fun getErrorMessage(operationTemplate: String?, koReason: TransactionKoReason): String {
        return when (koReason) {
            TransactionKoReason.CANCELED -> resourceProvider.getString(
                when (operationTemplate) {
                    "DSP2_PAYMENT_INIT" -> AppResourceIds.errorMsgCancelled_paymentAndTransfer
                    "VIREMENT_ATYPIQUE" -> AppResourceIds.errorMsgCancelled_paymentAndTransfer
                    "DSP2_PAYMENT_INIT_VP" -> AppResourceIds.errorMsgCancelled_paymentAndTransfer
                    "Paiement_3DS" -> AppResourceIds.errorMsgCancelled_manage_payment
                    "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" -> AppResourceIds.errorMsgCancelled_beneficiary
                    else -> AppResourceIds.errorMsgCancelled_default
                },
            )

            TransactionKoReason.TECHNICAL_ERROR -> resourceProvider.getString(
                when (operationTemplate) {
                    "DSP2_PAYMENT_INIT" -> AppResourceIds.errorMsgTechnical_payment
                    "VIREMENT_ATYPIQUE" -> AppResourceIds.errorMsgTechnical_payment
                    "DSP2_PAYMENT_INIT_VP" -> AppResourceIds.errorMsgTechnical_payment
                    "Paiement_3DS" -> AppResourceIds.errorMsgTechnical_manage_payment
                    "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" -> AppResourceIds.errorMsgTechnical_beneficiary
                    else -> AppResourceIds.errorMsgTechnical_default
                },
            )

            TransactionKoReason.TIMEOUT -> resourceProvider.getString(
                when (operationTemplate) {
                    "DSP2_PAYMENT_INIT" -> AppResourceIds.errorMsgTimeOut_paymentAndTransfer
                    "VIREMENT_ATYPIQUE" -> AppResourceIds.errorMsgTimeOut_paymentAndTransfer
                    "DSP2_PAYMENT_INIT_VP" -> AppResourceIds.errorMsgTimeOut_paymentAndTransfer
                    "Paiement_3DS" -> AppResourceIds.errorMsgTimeOut_manage_payment
                    "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" -> AppResourceIds.errorMsgTimeOut_beneficiary
                    else -> AppResourceIds.errorMsgTimeOut_default
                },
            )
        }
    }

    /**
     * Only Paiement_3DS gets an extra hint, and null tells the caller there is nothing to show.
     * The template must be non-null here, unlike in the title and message methods.
     */
    fun getOptionalHint(operationTemplate: String): String? {
        return when (operationTemplate) {
            "Paiement_3DS" -> resourceProvider.getString(AppResourceIds.errorMsgOptionalHint_manage_payment)
            else -> null
        }
    }

    /**
     * There is no beneficiary case, so SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION gets the default
     * label, the same as unknown templates.
     */
    fun getOperationLabel(operationTemplate: String): String = when (operationTemplate) {
        "DSP2_PAYMENT_INIT" -> resourceProvider.getString(AppResourceIds.errorOperationLabel_paymentAndTransfer)

        "VIREMENT_ATYPIQUE" -> resourceProvider.getString(AppResourceIds.errorOperationLabel_paymentAndTransfer)

        "DSP2_PAYMENT_INIT_VP" ->
            resourceProvider.getString(
                AppResourceIds.errorOperationLabel_paymentAndTransfer,
            )

        "Paiement_3DS" -> resourceProvider.getString(AppResourceIds.errorOperationLabel_manage_payment)

        else -> resourceProvider.getString(AppResourceIds.errorOperationLabel_default)
    }
}
