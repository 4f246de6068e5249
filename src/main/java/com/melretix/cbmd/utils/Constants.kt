/*
 * Groups compile-time constants into nested objects: screener risk levels, a market code,
 * two-letter country codes, a details tab position and request parameter key names.
 */
package com.melretix.cbmd.utils

object Constants {

    object SnapshotScreener {
        /**
         * Risk levels run downward from low to high: 1, 0, then -1.
         */
        const val SCREENER_LOW_RISK: Int = 1
        const val SCREENER_MEDIUM_RISK: Int = 0
        const val SCREENER_HIGH_RISK: Int = -1
    }

    object MarketCode {
        const val EURO_NEXT_INDICES = "ENX";
    }

    object CountryCode {
        /**
         * Codes follow ISO 3166-1 alpha-2, so the United Kingdom is GB rather than UK.
         */
        const val SPAIN = "ES"
        const val GERMANY = "DE"
        const val FRENCH = "FR"
        const val ITALY = "IT"
        const val BELGIUM = "BE"
        const val NETHERLANDS = "NL"
        const val PORTUGAL = "PT"
        const val SWITZERLAND = "CH"
        const val UK = "GB"
        const val US = "US"
    }

    object Snapshot {
        const val SNAPSHOT_FRAGMENT_DETAILS_TAB_POSITION = 1
    }

    object Params {
        const val ISIN = "isin"
        const val COUNTRY = "country"
        const val EXCHANGE_MARKET = "exchange_market"
        const val MARKET_VENUE_NAME = "market_venue_name"
        const val SECURITY = "security"
        const val IDNOTATION = "idnotation"
    }
}
