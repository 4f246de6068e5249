package com.melretix.cbmd.utils.viewutils

/**
 * Maps ISO 4217 codes to display symbols for currency labels.
 */
interface CurrencySymbolFormatter {
    /**
     * @param currency a currency in ISO 4217 format, e.g. EUR
     * @return symbol of given currency, e.g. €
     */
    fun getCurrencySymbol(currency: String?): String
}
