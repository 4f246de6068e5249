package fr.lorveto.bourse.newmarket.repository

/**
 * Either a URL to open or Empty when there is none.
 */
sealed class NewMarketResult {

    data class Success(val url: String): NewMarketResult()
    object Empty: NewMarketResult()
}
