/*
 * Builds the extra " OR isin=?" clauses for n ISINs as n minus one copies: 3 gives two copies,
 * while 1 or fewer gives an empty string.
 */
package com.melretix.service.mapper.request.utils

object MapperUtils {

    fun getOrClauseForIsin(numOfIsins: Int): String {
        if (numOfIsins <= 1) {
            return ""
        }
        var result = " OR isin=?"
        for (i in 0 until numOfIsins - 2) {
            result = String.format("%s%s", result, " OR isin=?")
        }
        return result
    }

}
