/*
 * Three-state outcome of a solicitation: OK, KO or UNKNOWN.
 */
package fr.lorveto.kyc.ipe.domain

enum class SolicitationStatus {
    OK,
    KO,
    UNKNOWN
}
