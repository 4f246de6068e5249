package fr.lorveto.keypass.rewrite.viewmodel.analytics

import androidx.lifecycle.ViewModel
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentTag
import fr.lorveto.keypass.rewrite.analytics.domain.enums.EnrollmentType
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor

/**
 * The analytics view model.
 *
 * @property interactorAnalytics The analytics interactor.
 * @property keypassRewriteManager  The keypassRewriteManager..
 */
@Suppress("LateinitUsage")
class AnalyticsViewModel constructor(
    private val interactorAnalytics: AnalyticsInteractor,
    private val keypassRewriteManager: KeypassRewriteManager
) : ViewModel() {

    /**
     * Track current enrollment step.
     *
     * @param enrollmentTag Current enrollment step
     */
    fun trackEnrollment(enrollmentTag: EnrollmentTag) {
        // Enrollment is checked for the current telematic id; the config flag is consulted only
        // when already enrolled.
        val enrollmentType = if (keypassRewriteManager.isEnrolled(keypassRewriteManager.idTelematic)) {
            // A set config flag counts as re-enrollment on this same device; otherwise the
            // enrollment is attributed to another device.
            if (keypassRewriteManager.isConfigFlagSet) {
                EnrollmentType.RE_ENROLLMENT_SAME_DEVICE
            } else {
                EnrollmentType.RE_ENROLLMENT_OTHER_DEVICE
            }
        } else {
            EnrollmentType.NEW_ENROLLMENT
        }

        interactorAnalytics.trackEnrollmentStep(enrollmentType, enrollmentTag)
    }

    /**
     * Track current enrollment step being not applicable.
     *
     * @param enrollmentTag Current enrollment step
     */
    fun trackNotApplicable(enrollmentTag: EnrollmentTag) {
        // Skips the enrollment lookup entirely and always reports the NA type.
        interactorAnalytics.trackEnrollmentStep(EnrollmentType.NA, enrollmentTag)
    }
}
