/*
 * Maps two quotes to graph values, then places the second one on the drawing scale with
 * GraphUtils, which caches the point it builds.
 */
package com.melretix.cbmd

import com.melretix.cbmd.snapshot.mapper.SnapshotGraphVMMapper
import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cbmd.widget.graph.utils.GraphType
import com.melretix.cbmd.widget.graph.utils.GraphUtils
import com.melretix.cbmd.widget.graph.utils.GraphVolumeDetails
import com.melretix.service.model.business.response.RealTimeGraphDataResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The snapshot graph: quotes become graph points placed on the drawing scale. */
class SnapshotGraphTest {

    /**
     * A quote with one date and one price in every field, so each of its points is flat.
     */
    private fun quote(date: Long, price: Float) = RealTimeGraphDataResponse().apply {
        firstDate = date; lastDate = date; first = price; last = price; low = price; high = price; volume = 100
    }

    @Test
    fun quotesBecomeValidGraphValuesAndPointsOnTheScale() {
        val quotes = listOf(quote(1_000, 10f), quote(2_000, 12f))
        val values = SnapshotGraphVMMapper().transform(quotes)!!
        assertTrue(values.all { it.valid })
        // transform also records the quote count on the first quote.
        assertEquals(2, quotes[0].numberOfValues)

        val response = quotes[0].apply { lowest = 10f; highest = 12f }
        val details = GraphVolumeDetails().apply { scaleX = 50.0; priceScaleY = 5.0; graphHeight = 100f }
        val cache = arrayOfNulls<GraphView.GraphValue>(2)
        // Index 1 with scaleX 50 gives x = 50. With lowest 10 and priceScaleY 5, the last price of
        // 12 gives yLast = (12 − 10) × 5 = 10.
        val point = GraphUtils.graphValueAtIndex(1, details, response, cache, values, GraphType.ONE_MONTH)!!
        assertEquals(50f, point.x, 0f)
        assertEquals(10f, point.yLast, 0f)
        assertTrue(point.valid)
        // A second call returns the same object from the two-slot cache instead of building a new
        // one.
        assertSame(point, GraphUtils.graphValueAtIndex(1, details, response, cache, values, GraphType.ONE_MONTH))
    }
}
