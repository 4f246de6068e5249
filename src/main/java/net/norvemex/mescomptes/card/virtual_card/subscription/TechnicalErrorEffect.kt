/*
 * Suspend effect that ignores its coroutine scope and sends a fixed technical-error label to the
 * string callback.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

import kotlinx.coroutines.CoroutineScope

class TechnicalErrorEffect(
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback("Offres/carte virtuelle/souscription/erreur probleme technique")
    }
}
