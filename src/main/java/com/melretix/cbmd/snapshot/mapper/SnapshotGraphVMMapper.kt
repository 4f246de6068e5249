/*
 * Converts a list of real-time graph responses into an array of graph values, one per data point,
 * copying dates, prices and volume field by field. The public transform first builds a fresh array
 * in securityGraphValue and then fills each slot through updateChartData, which reads that same
 * field, so the array must exist before the per-point update runs. The array stays on the instance
 * between calls.
 */
package com.melretix.cbmd.snapshot.mapper

import com.melretix.cbmd.widget.graph.GraphView.SecurityGraphValue
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

internal class SnapshotGraphVMMapper : Transform<Any?, Any?> {

    /**
     * Holds the last built array; a later call with null or an empty list returns it again as it
     * is.
     */
    var securityGraphValue: Array<SecurityGraphValue>? = null
    private fun updateChartData(
        realTimeGraphDataResponseBMList: List<RealTimeGraphDataResponse>,
        position: Int
    ) {
        securityGraphValue?.let { array ->
            array[position] = SecurityGraphValue()
            val realTimeGraphDataResponse = realTimeGraphDataResponseBMList[position]
            val firstDate = realTimeGraphDataResponse.firstDate
            val lastDate = realTimeGraphDataResponse.lastDate
            val lowDate = realTimeGraphDataResponse.lowDate
            val highDate = realTimeGraphDataResponse.highDate
            val first = realTimeGraphDataResponse.first
            val last = realTimeGraphDataResponse.last
            val low = realTimeGraphDataResponse.low
            val high = realTimeGraphDataResponse.high
            val volume = realTimeGraphDataResponse.volume
            val securityGraphValue = array[position]
            securityGraphValue.firstDate = firstDate
            securityGraphValue.firstDate = firstDate
            securityGraphValue.lastDate = lastDate
            securityGraphValue.lowDate = lowDate
            securityGraphValue.highDate = highDate
            securityGraphValue.first = first
            securityGraphValue.last = last
            securityGraphValue.low = low
            securityGraphValue.high = high
            // Keeps only the low 32 bits as an unsigned amount, e.g. a volume of -1 becomes
            // 4294967295.
            securityGraphValue.volume = volume and 0xFFFFFFFFL
            // The point is valid only when firstDate is zero or more.
            securityGraphValue.valid = if (securityGraphValue.firstDate < 0) false else securityGraphValue.firstDate >= 0
        }
    }

    override fun transform(o: Any?): Any? {
        // The cast does not check the element type, so callers must pass a list of
        // RealTimeGraphDataResponse or null.
        return transform(o as List<RealTimeGraphDataResponse>?)
    }

    fun transform(realTimeGraphDataResponse: List<RealTimeGraphDataResponse>?): Array<SecurityGraphValue>? {
        if (realTimeGraphDataResponse!==null) {
            val numberOfDataPoints = realTimeGraphDataResponse.size

            //it still can be 0
            if (numberOfDataPoints > 0) {
                // Stores the point count on the first element, e.g. a 3-item list sets
                // numberOfValues to 3 there.
                realTimeGraphDataResponse[0].numberOfValues = numberOfDataPoints
                securityGraphValue = Array(numberOfDataPoints){ SecurityGraphValue() }
                for (index in 0 until numberOfDataPoints) {
                    updateChartData(realTimeGraphDataResponse, index)
                }
            }
        }
        return securityGraphValue
    }
}
