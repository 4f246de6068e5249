package fr.lorveto.core.entity.waitingcontracts

import org.threeten.bp.g

/**
 * The validity dates are nullable, so either bound may be absent.
 */
data class CertificateDetail(
    val serialNumber: String,
    val subjectDn: String,
    val issuerDn: String,
    val startValidityDate: g?,
    val endValidityDate: g?,
    val certificate: String,
    val modeAuthentif: RiskLevel
)
