package fr.lorveto.bourse.newmarket.domain

import org.threeten.bp.LocalDateTime

/**
 * Represents new market news.
 */
data class NewMarketNews(
        val title: String,
        val time: LocalDateTime?)
