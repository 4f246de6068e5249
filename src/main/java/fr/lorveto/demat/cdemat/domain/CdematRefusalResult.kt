/*
 * Refusal check outcome: unknown, accepted, or Refused carrying a non-null contract list.
 */
package fr.lorveto.demat.cdemat.domain

sealed interface CdematRefusalResult {
    object CdematUnknownRefusal : CdematRefusalResult
    object CdematAccepted : CdematRefusalResult
    data class Refused(val contracts: List<CdematContract>) : CdematRefusalResult
}
