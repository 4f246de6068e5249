/*
 * Holds a certificate's serial number, subject and issuer DNs, raw certificate text, nullable
 * validity start and end, and a RiskLevel for modeAuthentif.
 */
package fr.lorveto.core.entity.waitingcontracts

import org.threeten.bp.LocalDateTime

data class CertificateDetail(
    val serialNumber: String,
    val subjectDn: String,
    val issuerDn: String,
    val startValidityDate: LocalDateTime?,
    val endValidityDate: LocalDateTime?,
    val certificate: String,
    val modeAuthentif: RiskLevel
)
