/*
 * Contract with a single method that takes the CardDetailActivity to attach to.
 */
package net.norvemex.mescomptes.card

interface CardDetailActionHandler
{
    fun attach(cardDetailActivity: CardDetailActivity)
}
