/*
 * Reads and edits the family situation held in the shared InitPrevoyanceHolder. Every getter and
 * setter reaches through holder.onePrevSolution.familySituation on each call. Writes therefore
 * land on the shared object and show up for any other reader of the holder, and no value is
 * validated here.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution.ChildFamily
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution.FamilySituation
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam

class ApplicantInfoEditor(
    private val inMemoryRepository: InitPrevoyanceHolder,
) {

    /**
     * Removal goes by equality, so only the first equal child in the list is removed, and a child
     * not in the list leaves it unchanged.
     */
    fun removeChild(selectedChild: ChildFamily) {
        inMemoryRepository.onePrevSolution.familySituation.familyChildren.remove(selectedChild)
    }


    val applicantItems: List<ValueParam>
        get() = inMemoryRepository.onePrevSolution.familySituation.civilStatusItems

    val customerInfo: FamilySituation
        get() = inMemoryRepository.onePrevSolution.familySituation


    val secondaryItems: List<ValueParam>
        get() = inMemoryRepository.onePrevSolution.familySituation.matrimonialRegimeItems

    fun selectChild(selectedChild: ChildFamily) {
        inMemoryRepository.onePrevSolution.familySituation.selectedChild = selectedChild
    }

    /**
     * Sets the spouse's birth date, stored as the string given.
     */
    fun setDate(date: String) {
        inMemoryRepository.onePrevSolution.familySituation.birthDateSpouse = date
    }

    fun setCode(code: String) {
        inMemoryRepository.onePrevSolution.familySituation.civilStatusCode = code
    }

    fun setName(name: String) {
        inMemoryRepository.onePrevSolution.familySituation.marriedName = name
    }

    /**
     * Writes matrimonialRegimeCode, while setCode writes civilStatusCode.
     */
    fun setCodeAlt(code: String) {
        inMemoryRepository.onePrevSolution.familySituation.matrimonialRegimeCode = code
    }
}
