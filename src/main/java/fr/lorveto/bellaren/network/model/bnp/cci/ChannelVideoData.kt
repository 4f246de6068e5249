/*
 * Holds the item list, each entry an ItemVideoData with title, pubDate and content.
 */
package fr.lorveto.bellaren.network.model.bnp.cci

data class ChannelVideoData(
    val item: List<ItemVideoData>
)
