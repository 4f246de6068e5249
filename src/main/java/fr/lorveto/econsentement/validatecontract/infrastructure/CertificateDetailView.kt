/*
 * Screen contract for the certificate detail: it picks the authentication prompt, shows the
 * certificate file, or shows a converted error.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface CertificateDetailView {
    fun showSmsAuthentication()
    fun showPasswordAuthentication()
    fun showCertificate(certificate: FileReference)
    fun showError(errorDisplayModel: ErrorDisplayModel)
}
