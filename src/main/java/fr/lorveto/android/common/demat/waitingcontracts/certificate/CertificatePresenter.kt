/*
 * Turns a certificate lookup result into view calls: success becomes a CertificateDetailViewModel,
 * and failure becomes an error display model built by the error provider. It implements the core
 * CertificateView interface, imported as CoreCertificatePresenter because this package has its own
 * CertificateView.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate

import fr.lorveto.android.common.demat.viewmodel.CertificateDetailViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.waitingcontracts.CertificateDetail
import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateInteractor
import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateView as CoreCertificatePresenter
import fr.lorveto.shared.android.formatter.DateFormatter

class CertificatePresenter(
        private val view: CertificateView,
        private val errorPresenter: ErrorProvider,
        private val dateFormatter: DateFormatter
) : CoreCertificatePresenter {

    override fun showCertificate(certificateDetail: CertificateInteractor.CertificateResult) {
        when (certificateDetail) {
            is CertificateInteractor.CertificateResult.Success -> {
                view.showCertificateDetail(certificateDetail.certificateDetail.toViewModel())
            }
            is CertificateInteractor.CertificateResult.Failure -> {
                view.showError(errorPresenter.toError(certificateDetail.exception))
            }
        }
    }

    /**
     * Both validity dates go through the formatter with hours and minutes, using its nullable
     * variant; the other fields pass through unchanged. The arguments are positional, so
     * reordering the view model's parameters would misplace fields whose types match.
     */
    private fun CertificateDetail.toViewModel() =
            CertificateDetailViewModel(
                    this.serialNumber,
                    this.subjectDn,
                    this.issuerDn,
                    dateFormatter.formatDateWithHourMinuteNullable(this.startValidityDate),
                    dateFormatter.formatDateWithHourMinuteNullable(this.endValidityDate),
                    this.certificate
            )
}
