/*
 * Turns interactor results into view calls. Domain inquiries become view models with formatted
 * dates, and app links are routed according to the kind of view and a feature flag. Most other
 * methods pass straight through to the view. App-link routing reaches openAppLink or
 * showLinkUnavailable only when the view also implements InquiryNavigableView; a plain view gets
 * an error instead.
 */
package fr.valtalia.gedeo.inquiry.infrastructure

import fr.valtalia.gedeo.inquiry.domain.GedeoInquiry
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState

class InquiryPresenter(
    private val view: InquiryView,
    private val dateFormatter: DateFormatter,
    private val featureFlipper: FeatureFlipper,
) {

    fun showInquiries(inquiries: List<GedeoInquiry>) {
        view.showInquiries(inquiries.map { it.toViewModel() })
    }

    fun showMessage(reason: String) {
        view.showMessage(reason)
    }

    /**
     * The type check smart-casts the stored view, which works because it is a private val; a plain
     * view shows the reason as the error text.
     */
    fun handleAppLink(appLink: String, reason: String) {
        if (view is InquiryNavigableView) {
            view.routeAppLink(appLink, reason)
        } else view.showError(reason)
    }

    fun showError(reason: String? = null) {
        view.showError(reason)
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    /**
     * The status comes from customerStatus; deadlineTreatment stays null when absent and is
     * otherwise formatted like creationDate.
     */
    private fun GedeoInquiry.toViewModel() = InquiryViewModel(
        id = id,
        reference = reference,
        creationDate = dateFormatter.formatSmallDate(creationDate),
        reason = reason,
        status = customerStatus,
        ceTimeline = ceTimeline,
        deadlineTreatment = deadlineTreatment?.let { dateFormatter.formatSmallDate(it) },
    )

    /**
     * Inside this extension, showError resolves to the view's own method because the extension
     * receiver wins over the presenter, so HIDDEN shows the reason as an error.
     */
    private fun InquiryNavigableView.routeAppLink(appLink: String, reason: String) {
        when (featureFlipper.getFeatureState(FeatureFlag.GEDEO_ONE_PREV)) {
            FeatureState.ENABLED -> openAppLink(appLink)
            FeatureState.DISABLED -> showLinkUnavailable()
            FeatureState.HIDDEN -> showError(reason)
        }.exhaustive
    }

    fun showLoader() {
        view.showLoader()
    }
}
