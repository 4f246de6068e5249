/*
 * Carries eight independent boolean flags about one waiting contract, such as signing, eligibility
 * and paper choice; nothing here checks that the flags agree.
 */
package fr.lorveto.core.entity.waitingcontracts

data class WaitingContractSummary(val hasCosignatories: Boolean,
                                  val haveSynthesis: Boolean,
                                  val havePaper: Boolean,
                                  val isSigned: Boolean,
                                  val isEligible: Boolean,
                                  val paperAlreadyChosen: Boolean,
                                  val isSelfCare: Boolean,
                                  val modeAuthentification: Boolean) {
}
