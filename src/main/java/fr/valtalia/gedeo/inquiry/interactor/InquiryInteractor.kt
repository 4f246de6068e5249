/*
 * Loads inquiries from the repository and decides what the presenter shows. The list path
 * refreshes, loads and filters by status, while the open path looks up one inquiry by id and
 * routes its app link. Shared in-memory details carry the selected id, the inquiry's status and,
 * for personal loans, a project id. openInquiry must store the status before routing, because the
 * oneprev branch reads it back.
 */
package fr.valtalia.gedeo.inquiry.interactor

import android.net.Uri
import fr.valtalia.gedeo.domain.InquiryStatus
import fr.valtalia.gedeo.inquiry.domain.GedeoInquiry
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryPresenter
import fr.valtalia.gedeo.inquiry.repository.InquiriesResult
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import fr.valtalia.gedeo.inquiry.repository.InquiryRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class InquiryInteractor(
    private val inMemoryRepository: InquiryDetails,
    private val presenter: InquiryPresenter,
    private val inquiriesRepository: InquiryRepository,
    private val featureFlipper: FeatureFlipper,
) {
    fun loadInquiries(type: InquiryListVisibility) {
        // The list path calls refresh before loading, but openInquiry loads without refreshing.
        inquiriesRepository.refresh()
        when (val result = inquiriesRepository.loadInquiries()) {
            is InquiriesResult.Inquiries -> showFilteredInquiries(result.inquiries, type)
            InquiriesResult.Empty -> presenter.showEmptyState()
            InquiriesResult.Failure -> presenter.showLoader()
        }.exhaustive
    }

    fun openInquiry(
        id: String,
    ) {
        // The id is stored before the lookup, so it stays set even when the inquiry is not found
        // and an error is shown.
        inMemoryRepository.inquiryId = id
        val result = inquiriesRepository.loadInquiries()
        if (result is InquiriesResult.Inquiries) {
            // Only the first inquiry with a matching id is used, and any later duplicates are
            // ignored.
            val inquiry = result.inquiries.firstOrNull { it.id == id }
            if (inquiry != null) {
                val externalAppLink = inquiry.appLink
                // Without an app link, the inquiry's reason is shown as the error; a missing
                // inquiry or a result that is not a list shows an error with no reason.
                if (externalAppLink != null) {
                    inMemoryRepository.inquiryStatus = inquiry.status
                    routeAppLink(externalAppLink, inquiry.reason)
                } else presenter.showError(inquiry.reason)
            } else presenter.showError()
        } else presenter.showError()
    }

    private fun showFilteredInquiries(inquiries: List<GedeoInquiry>, listVisibility: InquiryListVisibility) {
        val filteredInquiries = when (listVisibility) {
            InquiryListVisibility.OPEN -> inquiries.filterByStatus(InquiryStatus.OPEN)
            InquiryListVisibility.CLOSED -> inquiries.filterByStatus(InquiryStatus.CLOSED)
        }
        // An empty list after filtering shows the empty state, the same as an empty repository;
        // for example, the OPEN list is empty when only CLOSED inquiries exist.
        if (filteredInquiries.isNotEmpty()) presenter.showInquiries(filteredInquiries)
        else presenter.showEmptyState()
    }

    private fun routeAppLink(appLink: String, reason: String) {
        when {
            // Closed inquiries never reach the presenter's link handling; all others go on to the
            // view and feature-flag check.
            appLink.startsWith("/app/oneprev") -> {
                when (inMemoryRepository.inquiryStatus) {
                    InquiryStatus.CLOSED -> presenter.showError()
                    else -> presenter.handleAppLink(appLink, reason)
                }
            }
            appLink.startsWith("/app/personal-loan?projectId=") -> {
                // For "/app/personal-loan?projectId=42" this yields "42"; for
                // "/app/personal-loan?projectId=" it yields an empty value, which the check below
                // turns into an error.
                val projectId = Uri.parse(appLink).getQueryParameter("projectId")
                if (featureFlipper.isEnabled(FeatureFlag.PERSONAL_LOAN_GEDEO_ENTRY) && !projectId.isNullOrEmpty()) {
                    inMemoryRepository.personalLoanProjectId = projectId
                    presenter.showMessage(reason)
                } else presenter.showError(reason)
            }
            else -> {
                // Any other prefix shows the reason as an error.
                presenter.showError(reason)
            }
        }
    }

    private fun List<GedeoInquiry>.filterByStatus(status: InquiryStatus) =
        this.filter { it.status == status }

    /**
     * Chooses which InquiryStatus the list keeps: OPEN keeps OPEN inquiries and CLOSED keeps
     * CLOSED ones, so any other status appears in neither list.
     */
    enum class InquiryListVisibility {
        OPEN,
        CLOSED,
    }
}
