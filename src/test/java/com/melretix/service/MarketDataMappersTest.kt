package com.melretix.service

import android.database.MatrixCursor
import com.melretix.service.mapper.request.news.VideoNewsRequestMapper
import com.melretix.service.mapper.request.overview.BondRequestMapper
import com.melretix.service.mapper.request.overview.StocksTopFlopOverviewMapper
import com.melretix.service.mapper.request.watchlist.WatchlistModelRequestMapper
import com.melretix.service.mapper.response.SecurityInfoResponseMapper
import com.melretix.service.mapper.response.snapshot.CharacteristicsInfoResponseMapper
import com.melretix.service.model.business.request.BondRequestBm
import com.melretix.service.model.business.request.news.VideoNewsRequestBm
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM
import com.melretix.service.model.business.response.snapshot.SnapshotFiguresResponseMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The market data requests the SDK builds and the rows it reads back. */
@RunWith(RobolectricTestRunner::class)
class MarketDataMappersTest {

    @Test
    fun bondQueryFiltersOnTypeOnlyWhenGiven() {
        val bm = BondRequestBm().apply {
            sortName = "name"; sortOrder = "ASC"; params = hashMapOf("offsetvalue" to "0")
        }
        val offsetOnly = BondRequestMapper().transform(bm)
        assertEquals("SELECT * FROM PagedBondsOverview WHERE offsetvalue=:offsetvalue ORDER BY name ASC", offsetOnly.query)
        bm.params = hashMapOf("offsetvalue" to "0", "bondtype" to "gov")
        val typed = BondRequestMapper().transform(bm)
        assertTrue(typed.query.contains("bondtype=:bondtype"))
        assertEquals("gov", typed.namedParameter["bondtype"])
    }

    @Test
    fun topFlopOverviewBindsEachIsinOnce() {
        val request = StocksTopFlopOverviewMapper().transform(listOf("FR1", "FR2", "FR1"))
        assertEquals(listOf("FR1", "FR2"), request.queryParameters)
        assertEquals(2, request.query.split("?").size - 1)
    }

    @Test
    fun videoNewsRequestCarriesOnlyGivenFields() {
        val bm = VideoNewsRequestBm().apply { itemCount = 20; isin = "FR0000131104" }
        val params = VideoNewsRequestMapper().transform(bm)!!.getParams()
        assertEquals("20", params["numFetch"])
        assertEquals("FR0000131104", params["category"])
        assertEquals("customer", params["roleUser"])
        assertNull(params["filterAuthor"])
        assertNull(VideoNewsRequestMapper().transform(null))
    }

    @Test
    fun watchlistItemIsCopiedIntoTheServiceModel() {
        val item = WatchlistItemRequestBM().apply { id = 7L; instrumentId = "FR1"; currency = "EUR"; purchaseQuotation = 12.5 }
        val model = WatchlistModelRequestMapper().transform(WatchlistModelRequestBM().apply { watchlistItem = item })!!
        assertEquals(7L, model.watchlistItem!!.id)
        assertEquals("FR1", model.watchlistItem!!.instrumentId)
        assertEquals(12.5, model.watchlistItem!!.purchaseQuotation!!, 0.0)
        assertNull(WatchlistModelRequestMapper().transform(null))
    }

    @Test
    fun securityInformationIsReadFromTheFirstRowOnly() {
        val cursor = MatrixCursor(arrayOf("risk", "isAlertAllowed", "isin"))
        cursor.addRow(arrayOf<Any>(3, 1, "FR1"))
        cursor.addRow(arrayOf<Any>(5, 0, "FR2"))
        val info = SecurityInfoResponseMapper().transform(cursor)!!
        assertEquals(3, info.risk)
        assertEquals(1, info.isAlertAllowed)
        assertEquals("FR1", info.isin)
        assertNull(SecurityInfoResponseMapper().transform(MatrixCursor(arrayOf("risk"))))
    }

    @Test
    fun rowsBecomeOneModelEachWithMissingColumnsLeftEmpty() {
        val cursor = MatrixCursor(arrayOf("label", "type"))
        cursor.addRow(arrayOf<Any>("Sector", 2))
        cursor.addRow(arrayOf<Any>("Country", 4))
        val rows = CharacteristicsInfoResponseMapper().transform(cursor)
        assertEquals(listOf("Sector", "Country"), rows.map { it.label })
        assertEquals(4, rows[1].type)
        assertNull(rows[0].value)
        val figures = MatrixCursor(arrayOf("labelname", "previousyear", "currentyear", "nextyear"))
        figures.addRow(arrayOf<Any>("Revenue", "10", "12", "14"))
        assertEquals("12", SnapshotFiguresResponseMapper().transform(figures).single().currentYear)
    }
}
