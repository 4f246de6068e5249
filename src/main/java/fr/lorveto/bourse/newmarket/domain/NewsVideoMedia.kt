/*
 * Media entry without JSON annotations, holding a url and its mimeType.
 */
package fr.lorveto.bourse.newmarket.domain

data class NewsVideoMedia(
        val url: String,
        val mimeType: String)
