/*
 * Declares an inject entry point taking a CertificateDetailActivity.
 */
package net.norvemex.mescomptes.demat.waitingcontract.certificate

interface CertificateDetailInjector2 {

    fun inject(activity: CertificateDetailActivity)

}
