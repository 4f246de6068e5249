/*
 * Singleton consumer that accepts a non-null String and discards it without effect.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription

object NonNullStringConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
