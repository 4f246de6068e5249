/*
 * Reads and writes the professional situation and parameter lists kept in a shared
 * InitPrevoyanceHolder, so the agreement screens work on the same in-memory state as the rest of
 * the flow. Lookups scan params.listParam for the first entry of a given question type, either
 * activity area or social protection, and return its value list or the code that matches a label.
 * The select methods change the professional situation in place and then read a field back from
 * it. A lookup that finds no matching parameter or value throws from first().
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceQuestionType
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam

class OnePrevConventionSocialInteractor(private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder){

    companion object{
       /**
        * These are the only situation codes for which isSupportedAgreement returns true; any other
        * code makes it return false.
        */
       const val VALID_CATEGORY_CODES_NON_CADRE ="31"
     const val VALID_CATEGORY_CODES_CADRE ="34"
    }

    fun isSupportedAgreement() = listOf(VALID_CATEGORY_CODES_NON_CADRE, VALID_CATEGORY_CODES_CADRE).contains(inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.professionalSituationCode)
    fun getActivityAreaCode(label: String): String {
        // Throws NoSuchElementException when no activity-area parameter exists or no value has
        // exactly this label, since the match is case-sensitive.
        return inMemoryOnePrevSolutionRepository.onePrevSolution.params.listParam.first { it.typeParamCode == PrevoyanceQuestionType.ACTIVITY_AREA }.valueParams.first { it.valueLabel == label }.valueCode
    }

    fun getActivityAreaItems(): List<ValueParam>{
        return inMemoryOnePrevSolutionRepository.onePrevSolution.params.listParam.first { it.typeParamCode == PrevoyanceQuestionType.ACTIVITY_AREA }.valueParams
    }

    /**
     * Get the selected agreement, or by default the first agreement of the protection social parameter holding the code "120"
     * */
    fun getDefaultAgreementCode(): String {
      // Keeps only social-protection parameters that hold a value coded "120"; the fallback is the
      // label of the first value of the first kept parameter, and first() throws if none are kept
      // and nothing is selected.
      val agreements = inMemoryOnePrevSolutionRepository.onePrevSolution.params.listParam.filter { it.typeParamCode == PrevoyanceQuestionType.PROTECTION_SOCIAL && it.valueParams.any { it.valueCode == "120" } }
        val code = getSelectedAgreementCode()
        return code ?: agreements.first().valueParams.first().valueLabel
    }

    fun getProtectionSocialItems(): List<ValueParam> {
        return inMemoryOnePrevSolutionRepository.onePrevSolution.params.listParam.first { it.typeParamCode == PrevoyanceQuestionType.PROTECTION_SOCIAL }.valueParams
    }

    /**
     * Overwrites code and label together, so passing nulls clears the selection; the label just
     * stored is returned.
     */
    fun selectAgreement(code: String?, label: String?): String? {
        with(inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation){
            collectiveAgreementCode = code
            collectiveAgreementLabel = label
        }
        return getSelectedBusinessLabel()
    }

    /**
     * Stores the item's label and code as the mandatory plan, then returns what
     * getSelectedAgreementCode reads back.
     */
    fun selectAgreementItem(valueParam: ValueParam): String? {
        with(inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation){
            mandatoryPlanLabel = valueParam.valueLabel
            mandatoryPlanCode = valueParam.valueCode
        }
        return getSelectedAgreementCode()
    }
    fun isCode35Selected():Boolean = inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.professionalSituationCode == "35"
    fun getSelectedBusinessLabel():String? = inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.collectiveAgreementLabel
    fun getSelectedAgreementCode():String? = inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.mandatoryPlanLabel
}
