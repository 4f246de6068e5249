/*
 * Holds a title and pubDate string, the same two fields ItemVideoData has, but without content.
 */
package fr.lorveto.bellaren.network.model.bnp.cci

data class ItemData(
    val title: String,
    val pubDate: String
)
