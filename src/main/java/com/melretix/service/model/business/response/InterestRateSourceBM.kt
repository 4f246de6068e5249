/*
 * Holds a set of interest rates for one instrument at tenors from one day to one year, plus
 * identifiers such as notation, ISIN and benchmark bond. All fields are nullable strings, so
 * values stay unparsed and an empty instance can be filled piece by piece.
 */
package com.melretix.service.model.business.response

class InterestRateSourceBM {
    var id: String? = null
    var profile: String? = null
    var idBenchmarkBond: String? = null
    /**
     * Tenor fields run in ascending order of term; each may be null independently of the others.
     */
    var rateOneDay: String? = null
    var rateOneMonth: String? = null
    var rateTwoMonths: String? = null
    var rateThreeMonths: String? = null
    var rateSixMonths: String? = null
    var rateOneYear: String? = null
    var name: String? = null
    var codeQuality: String? = null
    var idNotation: String? = null
    var isin: String? = null

    /**
     * Every field, even a null one, is printed in quotes, so a missing rate shows as 'null'.
     */
    override fun toString(): String {
        return "InterestRateSourceBM{" +
                "id='" + id + '\''.toString() +
                ", profile='" + profile + '\''.toString() +
                ", idBenchmarkBond='" + idBenchmarkBond + '\''.toString() +
                ", rateOneDay='" + rateOneDay + '\''.toString() +
                ", rateOneMonth='" + rateOneMonth + '\''.toString() +
                ", rateTwoMonths='" + rateTwoMonths + '\''.toString() +
                ", rateThreeMonths='" + rateThreeMonths + '\''.toString() +
                ", rateSixMonths='" + rateSixMonths + '\''.toString() +
                ", rateOneYear='" + rateOneYear + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", codeQuality='" + codeQuality + '\''.toString() +
                ", idNotation='" + idNotation + '\''.toString() +
                ", isin='" + isin + '\''.toString() +
                '}'.toString()
    }
}
