/*
 * Exposes the personalSituation of the shared solution under the name familySituation, read
 * through the holder on each access rather than stored here.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.domain

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution.PersonalSituation

class FamilyDataProvider(
    private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder,
) {
    val familySituation: PersonalSituation
        get() = inMemoryOnePrevSolutionRepository.onePrevSolution.personalSituation
}
