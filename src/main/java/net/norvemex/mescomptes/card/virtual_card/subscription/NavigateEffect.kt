/*
 * Suspend effect that ignores its coroutine scope and, when run, navigates the given controller to
 * the confirmed route.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import unnamed.PersonalRoute.ConfirmedRoute

class NavigateEffect(
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigate(ConfirmedRoute.route)
    }
}
