/*
 * Pairs a priority solicitation with its coercion step as one immutable value for display.
 */
package fr.lorveto.kyc.ipe.interactor

import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep

data class GlobalSolicitationDisplayModel(
    val prioritySolicitation: PrioritySolicitation, val coercitionStatus: SolicitationStep
)
