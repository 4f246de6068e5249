/*
 * Lists the instrument types that search results are grouped under. Each constant pairs the key
 * used in the data with two resource ids: one for the category title and one for the show-all
 * label. fromValue maps a key back to its constant.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure

import fr.lorveto.bourse.BourseResourceIds

enum class InstrumentType(val value: String, val category: Int, val showAll: Int) {
    STOCK("stock", BourseResourceIds.stockCategory, BourseResourceIds.stockShowAll),
    FUND("fund", BourseResourceIds.fundCategory, BourseResourceIds.fundShowAll),
    ETF("etf", BourseResourceIds.etfCategory, BourseResourceIds.etfShowAll),
    LEVERAGED_PRODUCT("leveragedProduct", BourseResourceIds.leveragedProductCategory, BourseResourceIds.leveragedProductShowAll),
    INVESTMENT_PRODUCT("investmentProduct", BourseResourceIds.investmentProductCategory, BourseResourceIds.investmentProductShowAll),
    DEBT("debt", BourseResourceIds.debtCategory, BourseResourceIds.debtShowAll),
    INDEX("index", BourseResourceIds.indexCategory, BourseResourceIds.indexShowAll);

    companion object {
        /**
         * Matching ignores case, so "ETF" and "etf" both give ETF, while an unknown key gives
         * null; SearchDisplayMapper relies on that null to drop sections.
         */
        fun fromValue(value: String): InstrumentType? = values().find { value.equals(it.value, true) }
    }
}
