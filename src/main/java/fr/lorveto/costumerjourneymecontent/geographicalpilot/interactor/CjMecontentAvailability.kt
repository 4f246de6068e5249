/*
 * Closed set of three availability outcomes that the interactor computes and the presenter
 * renders.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot.interactor

sealed class CjMecontentAvailability {
    object Available : CjMecontentAvailability()

    object Unavailable : CjMecontentAvailability()

    object FeatureDisabled : CjMecontentAvailability()
}
