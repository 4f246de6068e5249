/*
 * Receives either formatted certificate details or an error model from CertificatePresenter.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate

import fr.lorveto.android.common.demat.viewmodel.CertificateDetailViewModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface CertificateView {
    fun showError(error: ErrorDisplayModel)

    fun showCertificateDetail(certificateDetail: CertificateDetailViewModel)
}
