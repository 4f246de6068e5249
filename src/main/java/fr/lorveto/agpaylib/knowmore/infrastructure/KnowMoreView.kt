/*
 * Screen contract: show the know-more text or an empty state.
 */
package fr.lorveto.agpaylib.knowmore.infrastructure

interface KnowMoreView {
    fun showText(text: String)
    fun showEmpty()
}
