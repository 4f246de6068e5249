/*
 * Fixed navigation destinations of the synthesis flow. Each object is a singleton that passes its
 * literal route string up as the Route property, so a destination can be matched either by
 * identity or by that string.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

sealed class SynthesisRoute(override val route: String) : Route {
    object SynthesisScreenRoute : SynthesisRoute("synthesisScreen")
    object EligibilityProfileRoute : SynthesisRoute("eligibilityProfileScreen")
    object EligibilityRoute : SynthesisRoute("eligibilityScreen")
    object RiskClientFinancialProfileModalRoute : SynthesisRoute("riskClientFinancialProfileModalScreen")
    object PendingSignatureEligibilityRoute : SynthesisRoute("pendingSignatureEligibilityScreen")
}
