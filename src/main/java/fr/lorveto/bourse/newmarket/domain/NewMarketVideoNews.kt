package fr.lorveto.bourse.newmarket.domain

import org.threeten.bp.g

/**
 * Video news item for display, with its media entries.
 */
data class NewMarketVideoNews(
        val title: String,
        val time: g?,
        val media: List<NewsVideoMedia>)
