/*
 * Two risk levels coded as digit strings, used for CertificateDetail.modeAuthentif.
 */
package fr.lorveto.core.entity.waitingcontracts

enum class RiskLevel(val value: String) {
    LOW_RISK("0"),
    HIGH_RISK("1");
}
