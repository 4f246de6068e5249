/*
 * Bundles a CertificateDetail with a contract number and contract type string.
 */
package fr.lorveto.core.entity.waitingcontracts

data class ContractDisplayInitInformation(
    val certificateDetail: CertificateDetail,
    val numContract: String,
    val typeContract: String
)
