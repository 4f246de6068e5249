/*
 * Fixed route names for the Paylib activation screens, each object carrying its own route string.
 */
package fr.lorveto.bellaren.paylib

sealed class PaylibRoute(val route: String) {

    object ActivationRoute : PaylibRoute("PaylibActivation")

    object PersonalInformationsRoute : PaylibRoute("PaylibPersonalInformations")

    object TermsAndConditionsRoute : PaylibRoute("PaylibTermsAndConditions")

    object ActivationSuccessRoute : PaylibRoute("PaylibActivationSuccess")
}
