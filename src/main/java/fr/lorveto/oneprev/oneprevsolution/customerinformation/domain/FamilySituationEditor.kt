/*
 * Reads and edits the professional situation held in the shared InitPrevoyanceHolder, picks which
 * option lists apply and judges whether the section is complete. Every member goes through
 * holder.onePrevSolution.professionalSituation on each access, so writes land on the shared
 * object. The situation code drives most behaviour: it picks the sector status list, sets or
 * clears the risk class when changed, and selects the fields that completeness requires. The
 * status code picks the function list.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution.ProfessionalSituation
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam

class FamilySituationEditor(
    private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder,
) {


    /**
     * Returns the stored activity label and answer as a pair; either may be null while not yet
     * set.
     */
    fun professionalActivity(): Pair<String?, Int?> =
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            return professionalActivityLabel to professionalActivityAnswer
        }


    val contractTypeItems: List<ValueParam>
        get() = inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.contractTypeItems

    /**
     * Chosen by the status code: "61" and "60" map to their lists, and any other code, null
     * included, gives an empty list.
     */
    fun functionItems(): List<ValueParam> =
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            return when (professionalStatusCode) {
                "61" -> officialFunctionItems
                "60" -> noOfficialFunctionItems
                else -> emptyList()
            }
        }


    val professionalSituation: ProfessionalSituation
        get() = inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation

    /**
     * Same pattern keyed on the situation code: "31" or "30" map to their lists, otherwise the
     * list is empty.
     */
    fun sectorStatusItems(): List<ValueParam> =
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            return when (professionalSituationCode) {
                "31" -> publicSectorStatusItems
                "30" -> privateSectorStatusItems
                else -> emptyList()
            }
        }


    /**
     * A field counts as missing when null or empty. Example: code "30" with risk class, start date
     * and status label set but no contract type label gives false. Under code "31" the same data
     * also needs professionLabel, and any other code needs only riskClassCode.
     */
    val isProfessionalSituationComplete: Boolean
        get() {
            val professionalSituation = inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation

            when (professionalSituation.professionalSituationCode) {
                "31" -> {
                    if (professionalSituation.riskClassCode.isNullOrEmpty() || professionalSituation.jobStartDate.isNullOrEmpty() || professionalSituation.professionalStatusLabel.isNullOrEmpty() || professionalSituation.professionLabel.isNullOrEmpty()) {
                        return false
                    }
                }

                "30" -> {
                    if (professionalSituation.riskClassCode.isNullOrEmpty() || professionalSituation.jobStartDate.isNullOrEmpty() || professionalSituation.professionalStatusLabel.isNullOrEmpty() || professionalSituation.typeContractLabel.isNullOrEmpty()) {
                        return false
                    }
                }

                else -> {
                    if (professionalSituation.riskClassCode.isNullOrEmpty()) {
                        return false
                    }
                }
            }

            return true
        }

    fun setTypeContract(code: String, label: String) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            typeContractLabel = label
            typeContractCode = code
        }
    }

    /**
     * Both arguments may be null, which clears the profession.
     */
    fun setProfession(code: String?, label: String?, ) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            professionLabel = label
            professionCode = code
        }
    }

    /**
     * The code is assigned before the when reads it back. "33" and "35" force risk class "1". For
     * other codes the risk class survives only if an activity label is already stored, so picking
     * "30" with no activity label clears it, and the section reads incomplete until
     * setRiskClassCode runs.
     */
    fun setProfessionalSituation(code: String, label: String) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            professionalSituationLabel = label
            professionalSituationCode = code
            riskClassCode = when (professionalSituationCode) {
                "33", "35" -> "1"
                else -> if (professionalActivityLabel != null) riskClassCode else null
            }
        }
    }

    /**
     * Nulls clear the status, after which functionItems returns an empty list.
     */
    fun setProfessionalStatus(code: String?, label: String?) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            professionalStatusLabel = label
            professionalStatusCode = code
        }
    }

    val professionalSituationItems: List<ValueParam>
        get() = inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.professionalSituationItems


    fun setJobStartDate(date: String) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.jobStartDate = date
    }

    fun setProfessionalActivityLabel(value: String?) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.professionalActivityLabel = value
    }

    fun setProfessionalActivityAnswer(value: Int?) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.professionalActivityAnswer = value
    }

    fun setRiskClassCode(value: String?) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.riskClassCode = value
    }

    companion object
}
