/*
 * Carries one image_url string, reached through the content field of ItemVideoData.
 */
package fr.lorveto.bellaren.network.model.bnp.cci

data class ContentData(
    val image_url: String
)
