/*
 * Complaint choice to present: professional variant or standard one.
 */
package fr.lorveto.costumerjourneymecontent.prestep.interactor

sealed class NavigationChoice {
    object StandardChoice : NavigationChoice()
    object ProChoice : NavigationChoice()
}
