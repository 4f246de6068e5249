/*
 * Holds one list entry of ChannelVideoData: title and pubDate strings plus a ContentData holding
 * image_url.
 */
package fr.lorveto.bellaren.network.model.bnp.cci

data class ItemVideoData(
    val title: String,
    val pubDate: String,
    val content: ContentData
)
