/*
 * Answers yes/no questions about the stored professional situation codes and reads and edits the
 * stored income, going through the shared holder on every call. isPublicSectorWithCode151 decides
 * whether income completeness also requires a bonus.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution.Income

class ProfessionalSituationChecker(
    private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder,
) {

    fun isPublicSectorWithCode151(): Boolean {
        return inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            professionalSituationCode == "31" && professionCode == "151"
        }
    }

    /**
     * True for either "30" or "31", the two codes that have sector lists in FamilySituationEditor.
     */
    fun isSectorSituation(): Boolean {
        return inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            professionalSituationCode == "30" || professionalSituationCode == "31"
        }
    }

    /**
     * Only non-null is checked, so 0 counts as filled. Example: code "31" with profession "151",
     * revenue 30000 and bonus null gives false; any other combination with that income gives true.
     */
    val isIncomeComplete: Boolean
        get() = if (isPublicSectorWithCode151()) {
            income.run {
                annualRevenue != null && annualBonus != null
            }
        } else {
            income.run {
                return annualRevenue != null
            }
        }


    fun isSituationCode33(): Boolean {
        return inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            return professionalSituationCode == "33"
        }
    }

    fun isSituationCode34(): Boolean {
        return inMemoryOnePrevSolutionRepository.onePrevSolution.professionalSituation.run {
            return professionalSituationCode == "34"
        }
    }

    val income: Income
        get() = inMemoryOnePrevSolutionRepository.onePrevSolution.income


    fun setAnnualBonus(annualBonusInput: Int?) {
        income.annualBonus = annualBonusInput
    }

    fun setAnnualRevenue(annualRevenueInput: Int?) {
        income.annualRevenue = annualRevenueInput
    }

    companion object
}
