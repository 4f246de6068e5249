/*
 * Picks localized strings for a transaction template name through the resource provider.
 * resolveMessage chooses between a known-template message and a default one. formatMessage selects
 * a per-template text and fills in the user name. Both match exact, case-sensitive strings and
 * fall back to a default for anything else.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers

import fr.lorveto.keypass.rewrite.AppResourceIds
import fr.lorveto.shared.android.util.ResourceStringProvider

class TemplateMessageProvider(
    private val resourceProvider: ResourceStringProvider,
) {
    fun resolveMessage(templateId: String): String =
        when (templateId) {
            "DSP2_PAYMENT_INIT",
            "VIREMENT_ATYPIQUE",
            "DSP2_PAYMENT_INIT_VP",
            "Paiement_3DS",
            "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"
            -> resourceProvider.getString(AppResourceIds.knownTemplateMessage)

            else -> resourceProvider.getString(AppResourceIds.defaultTemplateMessage)
        }

    fun formatMessage(
        templateId: String,
        userName: String,
    ): String {
        val templateTextId = resolveTemplateTextId(templateId)

        return resourceProvider.getFormattedString(
            templateTextId,
            userName,
        )
    }

    /**
     * Paiement_3DS has its own text, the three payment templates share one, and the beneficiary
     * template has its own. For example, "paiement_3ds" in lowercase falls to the default.
     */
    private fun resolveTemplateTextId(templateId: String): Int =
        when (templateId) {
            "Paiement_3DS" -> AppResourceIds.userMessagePayment3ds
            "VIREMENT_ATYPIQUE",
            "DSP2_PAYMENT_INIT",
            "DSP2_PAYMENT_INIT_VP",
            -> AppResourceIds.userMessagePayment

            "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" -> AppResourceIds.userMessageAddBeneficiary

            else -> AppResourceIds.userMessageDefault
        }
}
