/*
 * Route strings for the personal-information navigation flow, with one fixed object per
 * destination.
 */
package unnamed

sealed class PersonalRoute(val route: String) {
    object ConfirmedRoute : PersonalRoute("confirmed")
    object SubscriptionRoute : PersonalRoute("subscription")
    object SummaryRoute : PersonalRoute("summary")
}
