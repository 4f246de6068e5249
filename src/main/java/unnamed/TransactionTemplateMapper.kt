/*
 * Maps a transaction template identifier to a display template resource. A null or blank
 * identifier gives the default resource. A set of exact names each map to a specific resource. Any
 * identifier that starts with "MATA2_" maps to the capping resource, and anything else falls back
 * to the default.
 */
package unnamed

import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TemplateIdMapper
import fr.lorveto.resources.mc.TemplateResources
import java.util.regex.Pattern

class TransactionTemplateMapper : TemplateIdMapper {

    companion object {
        /**
         * Because of matches(), the whole string must fit the pattern. For example, "MATA2_X"
         * matches, but "XMATA2_" does not.
         */
        private val mata2Pattern = Pattern.compile("^MATA2_.*")
    }

    override fun templateResId(template: String?): Int {
        if (template.isNullOrBlank()) return TemplateResources.default
        // Exact names are checked before the prefix pattern, and the comparison is case-sensitive,
        // so "paiement_3ds" falls through to the default.
        return when (template) {
            "PAYLIB_SOUSCRIPTION", "PAYLIB_SOUSCRIPTION_AVEC_HCE" -> TemplateResources.cash_in
            "Paiement_3DS" -> TemplateResources.front_cards_payment
            "PAYLIB_REINIT_MDP" -> TemplateResources.reset_cb_password
            "CROSS_VALIDATION" -> TemplateResources.cross_validation
            "BNPP_P2P" -> TemplateResources.credit
            "ACTIVATION_PAYLIB_SANS_CONTACT" -> TemplateResources.contactless
            "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION" -> TemplateResources.add_beneficiary
            "1" -> TemplateResources.payment_configuration
            else ->
                if (mata2Pattern.matcher(template).matches()) {
                    TemplateResources.sdd_capping
                } else {
                    TemplateResources.default
                }
        }
    }
}
