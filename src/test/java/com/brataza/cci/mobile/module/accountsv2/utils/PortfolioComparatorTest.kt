/*
 * Checks that PortfolioComparator orders lines ascending by the column named through setMenuId.
 * The two lines are built so the keys disagree. By quote, the cheap line (10) comes before the
 * dear one (50); by valuation, the dear line (100) comes before the cheap one (900).
 */
package com.brataza.cci.mobile.module.accountsv2.utils

import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioBM
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** Job: sort the portfolio lines by the column the user picks (portfolio sorting). */
class PortfolioComparatorTest {

    private fun line(quote: String, valorisation: String) = PortfolioBM().apply {
        currentQuote = BigDecimal(quote)
        valorizationValuation = BigDecimal(valorisation)
    }

    private fun sortedBy(menuId: String): List<PortfolioBM> {
        val cheap = line("10", "900")
        val dear = line("50", "100")
        // The input starts dear-first, so a correct result can only come from the comparator.
        return listOf(dear, cheap).sortedWith(PortfolioComparator().apply { setMenuId(menuId) })
    }

    @Test
    fun currentPriceSortsByQuoteAndValorisationByValuation() {
        assertEquals(listOf("10", "50"), sortedBy("CURRENT_PRICE").map { it.currentQuote.toPlainString() })
        assertEquals(listOf("100", "900"), sortedBy("VALORISATION").map { it.valorizationValuation.toPlainString() })
    }
}
