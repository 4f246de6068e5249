/*
 * Closed set of actions: four payload-free singletons, one carrying a PaylibCgu, and one carrying
 * a transaction id with a key-pass flag.
 */
package fr.lorveto.bellaren.paylib.activation.infrastructure

import fr.lorveto.bellaren.paylib.activation.domain.PaylibCgu

sealed interface PaylibAction {

    object Dismiss: PaylibAction
    object Confirm: PaylibAction
    object Retry: PaylibAction
    object Refresh: PaylibAction
    data class CguFetched(val paylibCgu: PaylibCgu) : PaylibAction
    data class AskAuthFactor(val transactionId: String, val keyPassRewriteEnabled: Boolean) : PaylibAction
}
