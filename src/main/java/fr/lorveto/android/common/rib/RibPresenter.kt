/*
 * Drives the RIB detail screen. Each RibView call fetches data directly through RibInteractor or
 * RibPdfInteractor and pushes the result, or an error built by ErrorProvider, back to
 * RibDetailView. loadRibDetails is gated by the RIB feature flag and assembles a RibViewModel
 * field by field. copyRibField fetches the RIB again on every call instead of reading the view
 * model. The two PDF methods wrap a download between loading toggles on the view.
 */
package fr.lorveto.android.common.rib

import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.rib.viewmodel.RibField
import fr.lorveto.android.common.rib.viewmodel.RibViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.rib.ClientInfo
import fr.lorveto.core.interactors.rib.RibInteractor
import fr.lorveto.core.interactors.rib.pdf.RibPdfInteractor
import fr.lorveto.shared.android.formatter.IbanFormatter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import timber.log.Timber

class RibPresenter(private val view: RibDetailView,
                   private val ribDetailInteractor: RibInteractor, private val ribPdfInteractor: RibPdfInteractor,
                   private val errorPresenter: ErrorProvider,
                   private val ibanFormatter: IbanFormatter,
                   private val featureFlipper: FeatureFlipper) : RibView {

    override fun loadRibDetails(accountId: String) {
        // With the RIB flag off, the view receives the authentication error message and no fetch
        // is made.
        if(!featureFlipper.isEnabled(FeatureFlag.RIB)){
            view.showErrorMessage(errorPresenter.authenticationError())
            return
        }

        view.let {
            it.showLoading()
            try {
                val rib = ribDetailInteractor.fetchRib(accountId)
                // Starts from the default RibViewModel, and each non-null part of the response
                // replaces only its own fields through copy. For example, a response with an iban
                // but null rib, bic and owner yields a model where only iban, formatted by
                // ibanFormatter, differs from the defaults.
                var viewModel = RibViewModel()

                rib.rib?.let { ribDetails ->
                    viewModel = viewModel.copy(bankCode = ribDetails.bankCode,
                            agencyCode = ribDetails.agencyCode,
                            accountNumber = ribDetails.accountNumber,
                            ribKey = ribDetails.ribKey)
                }

                rib.iban?.let {
                    viewModel = viewModel.copy(iban = ibanFormatter.formatIban(it))
                }

                rib.bic?.let { bic ->
                    viewModel = viewModel.copy(bic = bic.bicValue, housingAgency = bic.housingAgency)
                }

                rib.owner?.let {
                    viewModel = viewModel.copy(fullRib = formatFullRib(it))
                }

                it.showRibDetails(viewModel)

            } catch (e: NetworkException) {
                // Only NetworkException is caught; the view gets the mapped error and
                // showRibDetails is not called.
                Timber.e(e, "no rib")
                it.showError(errorPresenter.toError(e))
            }
        }
    }

    override fun showRibPdf(accountId: String) {
        view.setPdfLoading(false)
        try {
            val ribPdf = ribPdfInteractor.downloadRibPdf(accountId)
            view.showPdf(ribPdf)
        } catch (e: NetworkException) {
            view.showError(errorPresenter.toError(e))
        }
        view.setPdfLoading(true)
    }

    override fun copyRibField(accountId: String, textToCopy: RibField) {
        val rib = ribDetailInteractor.fetchRib(accountId)
        var text: String? = null
        val labelId: Int
        when (textToCopy) {
            RibField.RIB -> {
                rib.rib?.let {
                    // The four parts are joined with no separator. If rib.rib is null, text stays
                    // null and copyToClipboard receives null with the RIB label.
                    text = it.bankCode + it.agencyCode + it.accountNumber + it.ribKey
                }

                labelId = StringResources.ribLabel
            }

            RibField.IBAN -> {
                text = rib.iban
                labelId = StringResources.ibanLabel
            }

            RibField.BIC -> {
                rib.bic?.let {
                    text = it.bicValue
                }

                labelId = StringResources.bicLabel
            }
            RibField.AGENCY -> {
                rib.bic?.let {
                    text = it.housingAgency
                }
                labelId = StringResources.agencyLabel
            }
        }.exhaustive
        view.copyToClipboard(text, labelId)
    }

    override fun downloadRibPdf(accountId: String) {
        view.setDownloadLoading(false)
        try {
            val pdf = ribPdfInteractor.downloadRibPdf(accountId)
            view.openPdfFile(pdf)
        } catch (e: NetworkException) {
            Timber.e(e, "error while downloading PDF")
            view.showError(errorPresenter.toError(e))

        }
        view.setDownloadLoading(true)
    }

    private fun formatFullRib(owner: ClientInfo): String {
        // Joins the three owner lines with newlines, so lines A, B and C give "A\nB\nC". A null
        // line would be formatted as the text null.
        return String.format("%s\n%s\n%s", owner.firstLine, owner.secondLine, owner.thirdLine)
    }
}
