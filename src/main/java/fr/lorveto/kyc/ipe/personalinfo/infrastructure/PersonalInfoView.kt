/*
 * Contract that PersonalInfoPresenter drives. It covers a status slot and a banner slot, both
 * filled with PersonalInfoViewModel, plus plain messages, a loader, notice clearing, in-app and
 * external URLs, the FAQ page and the documents request. Title ids arrive unresolved.
 */
package fr.lorveto.kyc.ipe.personalinfo.infrastructure

import androidx.annotation.StringRes
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

interface PersonalInfoView {
    fun openWebView(url: String, @StringRes titleRes: Int)
    fun showMessage(message: String)
    fun showStatus(viewModel: PersonalInfoViewModel)
    fun showBanner(viewModel: PersonalInfoViewModel)
    fun showUnavailable()
    fun openExternalUrl(url: String, titleRes: Int)
    fun openFaqPage(faqUrl: ServiceEndpoint)
    fun showLoader()
    fun hideLoader()
    fun clearNotice()
    fun showDocumentsRequest(docStep: SolicitationStep, dataStep: SolicitationStep,
                             dataViewStatus: SolicitationStatus)
}
