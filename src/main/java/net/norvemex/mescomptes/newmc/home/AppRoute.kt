/*
 * Defines the app's navigation destinations as a sealed set of singleton objects, each holding a
 * route string and whether the bottom bar is shown. Nested objects build their route by appending
 * a segment to the parent's route, so the nesting lives only in the strings, not in the types.
 * Some routes hold "{accountId}" placeholders, which resolvePath fills from a map.
 */
package net.norvemex.mescomptes.newmc.home

/**
 * shouldShowBottomBar defaults to true and is false only for the configuration, main account, rop,
 * future rop and udc routes.
 */
sealed class AppRoute(val route: String, val shouldShowBottomBar: Boolean = true) {
    object DashboardRoute : AppRoute("dashboard") {

        object DashboardHomeRoute: AppRoute(DashboardRoute.child("home"))
        object ConfigurationRoute :
            AppRoute(DashboardRoute.child("configuration"), false)
        object MainAccountRoute: AppRoute(DashboardRoute.child("configuration/main_account"), false)
        /**
         * The route is "dashboard/rop/{accountId}", and resolvePath with accountId mapped to "42"
         * gives "dashboard/rop/42".
         */
        object RopRoute :
            AppRoute(DashboardRoute.child("rop/{accountId}"), false)
        object RopFutureRoute :
            AppRoute(DashboardRoute.child("rop/future/{accountId}"), false)
        object UdcRoute: AppRoute(DashboardRoute.child("udc"), false)
        object SavingRoute: AppRoute(DashboardRoute.child("saving"))
    }

    object PaymentsRoute : AppRoute("payments") {
        object PaymentsHomeRoute: AppRoute(PaymentsRoute.child("home"))
        object PaymentsCheckRoute: AppRoute(PaymentsRoute.child("check"))
        object PaymentsRibRoute: AppRoute(PaymentsRoute.child("rib"))
        object PaymentsCardsRoute: AppRoute(PaymentsRoute.child("cards"))
    }

	object DiscoverRoute: AppRoute("discover")
	object ContactRoute: AppRoute("contact")

    object ProfileRoute : AppRoute("profile") {

        object ProfileHomeRoute: AppRoute(ProfileRoute.child("home"))
        object ProfileParametersRoute: AppRoute(ProfileRoute.child("parameters"))
    }

    companion object {
        // Replaces each "{key}" placeholder of the route with its value.
        fun resolvePath(route: AppRoute, params: Map<String, String>): String {
            // If a key is missing, its placeholder stays in the path, and an empty map returns the
            // route unchanged.
            var path = route.route
            params.forEach { (key, value) ->
                path = path.replace("{$key}", value)
            }
            return path
        }

        /**
         * For example, DashboardRoute.child("udc") gives "dashboard/udc".
         */
        private fun <T : AppRoute> T.child(name: String): String = "$route/$name"
    }
}
