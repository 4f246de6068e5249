/*
 * Holds two-letter country code strings as companion constants, and a nested object holding one
 * market code string.
 */
package com.melretix.cci.mobile.module.core.configuration

class CCICountryFlags {

    companion object {
        const val FRENCH = "FR"
        const val GERMANY = "DE"
        const val BELGIUM = "BE"
        const val SPAIN = "ES"
        const val PORTUGAL = "PT"
        const val NETHERLANDS = "NL"
        const val UK = "GB"
        const val ITALY = "IT"
        const val SWITZERLAND = "CH"
        const val US = "US"
    }

    object CCIMarketCode {
        const val EURO_NEXT_INDICES = "ENX"
    }
}
