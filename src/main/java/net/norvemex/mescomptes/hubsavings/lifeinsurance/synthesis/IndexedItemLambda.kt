/*
 * Turns an index into itemContent applied to items at that position; an index outside the list
 * makes get throw.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

internal class IndexedItemLambda(private val itemContent: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ) = itemContent(items.get(index))

}
