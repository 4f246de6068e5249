/*
 * Video news item without JSON annotations: title, a time that may be null, and its media list.
 */
package fr.lorveto.bourse.newmarket.domain

import org.threeten.bp.LocalDateTime

data class NewMarketVideoNews(
        val title: String,
        val time: LocalDateTime?,
        val media: List<NewsVideoMedia>)
