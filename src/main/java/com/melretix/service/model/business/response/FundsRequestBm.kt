/*
 * Describes a fund listing query: which fund category, which metric to filter and sort on, the
 * sort field and direction, and an optional business line.
 */
package com.melretix.service.model.business.response

import com.melretix.service.model.SortByType

class FundsRequestBm(
    val fundType: FundOverviewType,
    val filterSortType: FilterSortType,
    val sortField: String,
    val sortByType: SortByType,
    val businessLine: String?
) {
    /**
     * Fund categories a request can target; only these five values exist.
     */
    enum class FundOverviewType private constructor() {
        COMMODITIES_FUNDS,
        CONVERTIBLE_FUNDS,
        FUNDS_STOCK,
        FUNDS_MONETARY,
        FUNDS_BOND
    }

    /**
     * Metrics by which fund results can be filtered and sorted.
     */
    enum class FilterSortType private constructor() {
        NOTATION_MORNING_STAR,
        PERFORMANCE_1_YEAR,
        PERFORMANCE_3_YEAR
    }

    override fun toString(): String {
        return "FundsRequestBm{" +
                "fundType=" + fundType +
                ", sortField='" + sortField + '\''.toString() +
                ", sortByType=" + sortByType +
                ", businessLine='" + businessLine + '\''.toString() +
                ", filterSortType=" + filterSortType +
                '}'.toString()
    }


    /**
     * Business line values for the businessLine parameter, which may also be left null.
     */
    companion object {
        const val BUSINESS_LINE_NONE: String = ""
        const val BUSINESS_LINE_BDDF: String  = "bddf"
        const val BUSINESS_LINE_BPF: String  = "bpf"
        const val BUSINESS_LINE_HELLOBANK: String  = "hellobank"
    }
}
