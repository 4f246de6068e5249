/*
 * Translates enrollment steps and error codes into AnalyticsRepository calls. trackEnrollmentStep
 * dispatches on the tag. Most tags give a single screen or button hit. SMS_NOT_RECEIVED_SCREEN and
 * CONFIRMATION first push context data carrying the enrollment type label from AnalyticsLabels,
 * then record the screen. trackError records an error screen with the keypass call type.
 */
package fr.lorveto.keypass.rewrite.analytics.interactor

import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentType
import fr.lorveto.keypass.rewrite.analytics.domain.model.KeypassRewriteAnalyticsContextData
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository
import fr.lorveto.shared.android.analytics.Form

class AnalyticsInteractor(
    private val analyticsDataTransformer: AnalyticsLabels,
    private val analyticsRepository: AnalyticsRepository
) {

    /**
     * enrollmentType is read only by the SMS_NOT_RECEIVED_SCREEN and CONFIRMATION branches; the
     * other tags ignore it.
     */
    fun trackEnrollmentStep(enrollmentType: EnrollmentType, enrollmentTag: EnrollmentTag) {
        when (enrollmentTag) {
            EnrollmentTag.MOVING_CD_SCREEN -> analyticsRepository.trackScreen(
                "Profil/cle digitale/cle activee ailleurs/deplacer cle"
            )
            EnrollmentTag.SMS_NOT_RECEIVED_SCREEN -> {
                // The form-name context value is sent before the screen hit. For NA it is an empty
                // string.
                analyticsRepository.trackData(
                    KeypassRewriteAnalyticsContextData(
                        ANALYTICS_CONTEXT_DATA_FORM_NAME,
                        analyticsDataTransformer.enrollmentTypeLabel(enrollmentType)
                    )
                )
                analyticsRepository.trackScreen("Profil/cle digitale/enrolement/sms non recu")
            }
            EnrollmentTag.SMS_NOT_RECEIVED_ACTION_SMS -> analyticsRepository.trackButton(
                "Recevoir un nouveau sms - cle digitale"
            )
            EnrollmentTag.SMS_NOT_RECEIVED_ACTION_CALL -> analyticsRepository.trackButton(
                "Recevoir un appel - otp vocal"
            )
            EnrollmentTag.VOCAL_OTP_SCREEN -> analyticsRepository.trackScreen(
                "Profil/cle digitale/enrolement/code activation otp vocal"
            )
            EnrollmentTag.VOCAL_OTP_ERROR_SCREEN -> analyticsRepository.trackScreen(
                "Profil/cle digitale/enrolement/nombre max otp vocal"
            )
            EnrollmentTag.VOCAL_OTP_ERROR_ACTION_SMS -> analyticsRepository.trackButton(
                "Obtenir un nouveau code vocal"
            )
            EnrollmentTag.INSTALL_SCREEN -> analyticsRepository.trackScreen(
                "Profil/cle digitale/enrolement/activation en cours"
            )
            EnrollmentTag.CONFIRMATION -> {
                // The three context values go in one trackAll call, followed by the "Etape 3" form
                // and then the screen. Example: RE_ENROLLMENT_SAME_DEVICE sets Form.nom and the
                // form name to "Reenrolement simplifie cle digitale", alongside Dkey.activet "1"
                // and Dkey.elig "Oui".
                analyticsRepository.trackAll(
                    listOf(
                        KeypassRewriteAnalyticsContextData(ANALYTICS_CONTEXT_DATA_ACTIVE, "1"),
                        KeypassRewriteAnalyticsContextData(ANALYTICS_CONTEXT_DATA_Elig, "Oui"),
                        KeypassRewriteAnalyticsContextData(
                            ANALYTICS_CONTEXT_DATA_FORM_NAME,
                            analyticsDataTransformer.enrollmentTypeLabel(enrollmentType)
                        )
                    )
                )
                analyticsRepository.trackForm(
                    Form(
                        analyticsDataTransformer.enrollmentTypeLabel(enrollmentType),
                        "Etape 3"
                    )
                )
                analyticsRepository.trackScreen("Profil/cle digitale/enrolement/etape 3 confirmation activation")
            }
        }
    }

    /**
     * The code is inserted verbatim, so "E42" tracks "Message erreur/cle digitale/erreur E42" with
     * type "Cle digitale".
     */
    fun trackError(errorCode: String) {
        analyticsRepository.trackScreen(
            screen = "Message erreur/cle digitale/erreur $errorCode",
            type = KEYPASS_ANALYTICS_CALL_CODE
        )
    }

    companion object {
        /**
         * These context-data keys are the names under which values reach the analytics repository,
         * so renaming them changes what is reported.
         */
        private const val ANALYTICS_CONTEXT_DATA_FORM_NAME = "Form.nom"
        private const val ANALYTICS_CONTEXT_DATA_ACTIVE = "Dkey.activet"
        private const val ANALYTICS_CONTEXT_DATA_Elig = "Dkey.elig"
        private const val KEYPASS_ANALYTICS_CALL_CODE = "Cle digitale"
    }
}
