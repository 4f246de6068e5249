/*
 * Declares one callback, onResult, which is handed a NewMarketFragment.
 */
package net.norvemex.mescomptes.bourse.newmarket

interface ResultListener {
    fun onResult(fragment: NewMarketFragment)
}
