/*
 * Converts an AppropriatenessEntity into one OrderAppropriatenessViewModel and pushes it to the
 * view, taking titles from Android string resources. Each call to present rebuilds the whole
 * screen state, with two info items, the checkbox flag and one PDF item per link.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain.AppropriatenessEntity

class AppropriatenessPresenter(private val view: AppropriatenessView,
                               private val resources: Resources) {

    companion object {
        private const val NEW_LINE = "\n"
    }

    /**
     * Picks the first info title from the profile flag: true gives the BPF profile string and
     * false gives the client profile string.
     */
    private fun getWarningTitle(isBpf: Boolean): String {
        return (if (isBpf) resources.getString(R.string.appropriateness_bpf_profile) else resources.getString(R.string.appropriateness_client_profile))
    }

    /**
     * Each message joins its lines with newlines, so details ["A","B"] give "A\nB". An item is
     * visible only when its list is non-empty, and an empty list gives an empty message with
     * isVisible false.
     */
    fun present(entity: AppropriatenessEntity) {
        view.showViewModel(
                OrderAppropriatenessViewModel(
                        listOf(
                                OrderAppropriatenessInfoItemViewModel(
                                        getWarningTitle(entity.isBpf),
                                        entity.appropriatenessWarning.appropriatenessDetails
                                                .joinToString(NEW_LINE),
                                        entity.appropriatenessWarning.appropriatenessDetails.isNotEmpty()),
                                OrderAppropriatenessInfoItemViewModel(
                                        resources.getString(R.string.appropriateness_unusual_order),
                                        entity.appropriatenessUnusualOrder
                                                .joinToString(NEW_LINE),
                                        entity.appropriatenessUnusualOrder.isNotEmpty())),
                        // the checkbox is enabled only when there are no PDF links
                        entity.appropriatenessWarning.appropriatenessLinkDetails.isEmpty(),
                        entity.appropriatenessWarning.appropriatenessLinkDetails.map {
                            OrderAppropriatenessPdfItemViewModel(it.id, it.appropriatenessPdfTitle, it.appropriatenessPdfUrl)
                        }))
    }

    /**
     * Sends the view to its error state instead of a view model.
     */
    fun dismiss() {
        view.showError()
    }

}
