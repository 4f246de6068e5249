/*
 * Maps an ISO 4217 code to a currency symbol read from string resources, using a context held by a
 * singleton object. appContext must be set before any lookup; until then, and for a null or
 * unlisted code, the result is an empty string.
 */
package com.melretix.cbmd.utils.viewutils

import android.annotation.SuppressLint
import android.content.Context
import com.melretix.md.R

@SuppressLint("StaticFieldLeak")
object CurrencySymbolFormatterImpl : CurrencySymbolFormatter {

    private const val EMPTY = ""

    var appContext: Context? = null

    override fun getCurrencySymbol(currency: String?): String {
        // Matching is exact and case-sensitive, so "eur" falls to the else branch and also yields
        // an empty string.
        return if (appContext != null && currency != null) {
            when (currency) {
                "EUR" -> appContext!!.getString(R.string.obr_generic_currency_symbol_EUR)
                "AUD" -> appContext!!.getString(R.string.obr_generic_currency_symbol_AUD)
                "USD" -> appContext!!.getString(R.string.obr_generic_currency_symbol_USD)
                "GBP" -> appContext!!.getString(R.string.obr_generic_currency_symbol_GBP)
                "CHF" -> appContext!!.getString(R.string.obr_generic_currency_symbol_CHF)
                "JPY" -> appContext!!.getString(R.string.obr_generic_currency_symbol_JPY)
                "CAD" -> appContext!!.getString(R.string.obr_generic_currency_symbol_CAD)
                "NZD" -> appContext!!.getString(R.string.obr_generic_currency_symbol_NZD)
                else -> EMPTY
            }
        } else {
            EMPTY
        }
    }

}
