/*
 * Holds a OnePrevSolution and a PrevoyanceUserInformation as lateinit properties; reading either
 * before assignment throws UninitializedPropertyAccessException.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceUserInformation

class InitPrevoyanceHolder {
    lateinit var onePrevSolution: OnePrevSolution
    lateinit var prevoyanceUserInformation: PrevoyanceUserInformation
}
