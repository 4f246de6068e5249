package fr.lorveto.bourse.newmarket.domain

import org.threeten.bp.g

/**
 * Represents new market news.
 */
data class NewMarketNews(
        val title: String,
        val time: g?)
