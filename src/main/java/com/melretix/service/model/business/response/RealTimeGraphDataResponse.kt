/*
 * Holds summary figures for one real-time chart: first, last, low and high values with their
 * timestamps, volume, open and close times, overall extremes and the number of points. Numeric
 * fields default to zero and the two strings to null.
 */
package com.melretix.service.model.business.response

class RealTimeGraphDataResponse {

    var firstDate: Long = 0
    var lastDate: Long = 0
    var lowDate: Long = 0
    var highDate: Long = 0
    /**
     * Prices are Float, so they keep only about seven significant digits.
     */
    var first = 0F
    var last = 0F
    var low = 0F
    var high = 0F
    var volume: Long = 0
    var closedDate: Long = 0
    var openDate: Long = 0
    var highest = 0F
    var lowest = 0F
    /**
     * Unlike the float prices above, previousPrice is kept as a string.
     */
    var previousPrice: String? = null
    var intervalDescription: String? = null
    var numberOfValues = 0

    /**
     * Leaves numberOfValues out, so two responses differing only in point count print the same.
     */
    override fun toString(): String {
        val sb = StringBuilder("RealTimeGraphDataResponse{")
        sb.append("firstDate=").append(firstDate)
        sb.append(", lastDate=").append(lastDate)
        sb.append(", lowDate=").append(lowDate)
        sb.append(", highDate=").append(highDate)
        sb.append(", first=").append(first)
        sb.append(", last=").append(last)
        sb.append(", low=").append(low)
        sb.append(", high=").append(high)
        sb.append(", volume=").append(volume)
        sb.append(", closedDate=").append(closedDate)
        sb.append(", openDate=").append(openDate)
        sb.append(", highest=").append(highest)
        sb.append(", lowest=").append(lowest)
        sb.append(", previousPrice='").append(previousPrice).append('\'')
        sb.append(", intervalDescription='").append(intervalDescription).append('\'')
        sb.append("}")
        return sb.toString()
    }

}
