/*
 * Turns keypass state and identifiers into French label strings for analytics. enrollmentLabel
 * asks KeypassRewriteManager whether the current idTelematic is enrolled, and then reads its
 * config flag to choose between the two re-enrollment labels. templateLabel tests the MATA2_
 * prefix before the exact template names. enrollmentTypeLabel and taStatusLabel are fixed lookups.
 * Both templateLabel and taStatusLabel return null for unknown input.
 */
package fr.lorveto.keypass.rewrite.analytics.domain

import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentType
import java.util.regex.Pattern

/**
 * The manager is queried on every call, so labels follow its current state rather than a snapshot.
 */
class AnalyticsLabels(val keypassRewriteManager: KeypassRewriteManager) {

    /**
     * Example: enrolled with the flag set gives "Reenrolement simplifie cle digitale", enrolled
     * without it gives "Deplacement cle digitale", and not enrolled gives "Enrolement cle
     * digitale".
     */
    fun enrollmentLabel(): String =
        if (keypassRewriteManager.isEnrolled(keypassRewriteManager.idTelematic)) {
            if (keypassRewriteManager.isConfigFlagSet)
                ENROLLMENT_RE_ENROLLMENT_SAME_DEVICE_LABEL
            else
                ENROLLMENT_RE_ENROLLMENT_OTHER_DEVICE_LABEL
        } else {
            ENROLLMENT_NEW_ENROLLMENT_LABEL
        }

    /**
     * The prefix check runs first, so "MATA2_ANY" yields "Changement adresse". Exact names are
     * case-sensitive, so "paiement_3DS" falls through to null, which callers must handle.
     */
    fun templateLabel(templateFile: String): String? =
        if (mata2Pattern.matcher(templateFile).matches()) ENROLLMENT_MODIFICATION_ADDRESS_LABEL else
            when (templateFile) {
                KEYPASS_TEMPLATE_VIREMENT_INTERNATIONAL -> ENROLLMENT_ACTIVATION_VIREMENT_INT_LABEL
                KEYPASS_TEMPLATE_CROSS_VALIDATE -> ENROLLMENT_CROSS_VALIDATE_LABEL
                KEYPASS_TEMPLATE_PAYLIB -> ENROLLMENT_ACTIVATION_PAYLIB_ONLY_LABEL
                KEYPASS_TEMPLATE_HCE -> ENROLLMENT_ACTIVATION_HCE_ONLY_LABEL
                KEYPASS_TEMPLATE_PAYLIB_PAYMENT -> ENROLLMENT_PAYLIB_PAYMENT_LABEL
                KEYPASS_TEMPLATE_PAYLIB_HCE -> ENROLLMENT_ACTIVATION_PAYLIB_HCE_LABEL
                KEYPASS_TEMPLATE_3DS -> ENROLLMENT_VALIDATION_ACHAT_SANS_PAYLIB_LABEL
                KEYPASS_TEMPLATE_PAYLIB_PWRESET -> ENROLLMENT_REINIT_PWD_PAYLIB_LABEL
                KEYPASS_TEMPLATE_ADD_BENEF -> ENROLLMENT_ADD_BENEF_LABEL
                else -> null
            }

    /**
     * NA yields an empty string rather than null, so tracking calls still send a value.
     */
    fun enrollmentTypeLabel(type: EnrollmentType): String =
        when (type) {
            EnrollmentType.NEW_ENROLLMENT -> ENROLLMENT_NEW_ENROLLMENT_LABEL
            EnrollmentType.RE_ENROLLMENT_OTHER_DEVICE -> ENROLLMENT_RE_ENROLLMENT_OTHER_DEVICE_LABEL
            EnrollmentType.RE_ENROLLMENT_SAME_DEVICE -> ENROLLMENT_RE_ENROLLMENT_SAME_DEVICE_LABEL
            EnrollmentType.NA -> ""
        }

    /**
     * Only these three exact, case-sensitive statuses have labels; any other status returns null.
     */
    fun taStatusLabel(taStatus: String): String? {
        return when (taStatus) {
            "TIMEOUT" -> TA_TIMEOUT_LABEL
            "CANCELED" -> TA_CANCELED_LABEL
            "AUTH_DONE_OK" -> TA_AUTH_DONE_OK_LABEL
            else -> null
        }
    }

    companion object {

        // Templates starting with MATA2_ are address changes
        private val mata2Pattern = Pattern.compile("^MATA2_.*")

        private const val KEYPASS_TEMPLATE_VIREMENT_INTERNATIONAL =
            "ACTIVATION_VIREMENTS_INTERNATIONAUX"
        private const val KEYPASS_TEMPLATE_CROSS_VALIDATE = "CROSS_VALIDATION"
        private const val KEYPASS_TEMPLATE_PAYLIB = "PAYLIB_SOUSCRIPTION"
        private const val KEYPASS_TEMPLATE_HCE = "ACTIVATION_PAYLIB_SANS_CONTACT"
        private const val KEYPASS_TEMPLATE_PAYLIB_PAYMENT = "1"
        private const val KEYPASS_TEMPLATE_PAYLIB_HCE = "PAYLIB_SOUSCRIPTION_AVEC_HCE"
        private const val KEYPASS_TEMPLATE_3DS = "Paiement_3DS"
        private const val KEYPASS_TEMPLATE_PAYLIB_PWRESET = "PAYLIB_REINIT_MDP"
        private const val KEYPASS_TEMPLATE_ADD_BENEF = "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION"

        private const val ENROLLMENT_ACTIVATION_VIREMENT_INT_LABEL =
            "Activation du service Virement International"
        private const val ENROLLMENT_CROSS_VALIDATE_LABEL =
            "Reenrolement cle digitale validation sur ancien device"
        private const val ENROLLMENT_ACTIVATION_PAYLIB_ONLY_LABEL = "Activation Paylib uniquement"
        private const val ENROLLMENT_ACTIVATION_HCE_ONLY_LABEL = "Activation HCE uniquement"
        private const val ENROLLMENT_PAYLIB_PAYMENT_LABEL = "Paiement Paylib"
        private const val ENROLLMENT_ACTIVATION_PAYLIB_HCE_LABEL =
            "Activation Paylib et HCE"
        private const val ENROLLMENT_VALIDATION_ACHAT_SANS_PAYLIB_LABEL =
            "Validation achat en ligne sans Paylib"
        private const val ENROLLMENT_REINIT_PWD_PAYLIB_LABEL = "Reinitialisation mot de passe Paylib"
        private const val ENROLLMENT_ADD_BENEF_LABEL = "Ajout de beneficiaire"
        private const val ENROLLMENT_NEW_ENROLLMENT_LABEL = "Enrolement cle digitale"
        private const val ENROLLMENT_RE_ENROLLMENT_OTHER_DEVICE_LABEL =
            "Deplacement cle digitale"
        private const val ENROLLMENT_RE_ENROLLMENT_SAME_DEVICE_LABEL =
            "Reenrolement simplifie cle digitale"
        private const val ENROLLMENT_MODIFICATION_ADDRESS_LABEL = "Changement adresse"

        private const val TA_TIMEOUT_LABEL = "Refusee"
        private const val TA_CANCELED_LABEL = "Expiree"
        private const val TA_AUTH_DONE_OK_LABEL = "Validee"
    }
}
