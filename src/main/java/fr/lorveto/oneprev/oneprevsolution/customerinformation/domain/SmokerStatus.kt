/*
 * Reads and writes the smoker flag on the shared solution; it reads null until first set, and the
 * setter cannot reset it to null.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder

class SmokerStatus(
    private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder,
) {

    fun smokerStatus(): Boolean? = inMemoryOnePrevSolutionRepository.onePrevSolution.isSmoker


    fun setSmokerStatus(isSmoker: Boolean) {
        inMemoryOnePrevSolutionRepository.onePrevSolution.isSmoker = isSmoker
    }
}
