/*
 * One media item of a tip detail, with an id, a media type, and thumb and full-size strings.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetailMedia(
    val mediaId: Int,
    val tipDetailMediaType: TipDetailMediaType,
    val thumb: String,
    val fullSize: String
)
