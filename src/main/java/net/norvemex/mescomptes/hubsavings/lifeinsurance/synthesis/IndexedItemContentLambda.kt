/*
 * Maps an index to itemContent of the item at that index; an out-of-range index throws from
 * List.get.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

internal class IndexedItemContentLambda(private val itemContent: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(
        index: Int,
    ) = itemContent(items.get(index))

}
