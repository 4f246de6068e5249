/*
 * Suspend effect that ignores its scope and sends a fixed step 2 summary label to the callback.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import kotlinx.coroutines.CoroutineScope

class RecapSummaryEffect(
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback("Offres/carte virtuelle/souscription/etape 2 recapitulatif")
    }
}
