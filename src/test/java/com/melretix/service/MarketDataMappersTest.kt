/*
 * Tests the request mappers, which turn business models into query text, bound parameters or
 * service models, and the response mappers, which turn Android cursors into lists or single
 * business models. Request tests call transform and compare the query string and parameters it
 * produces. Response tests fill a MatrixCursor with named columns and rows, then check the mapped
 * objects. Several of these tests use rows with null or absent columns, to show that one bad row
 * does not drop the rows after it.
 */
package com.melretix.service

import android.database.MatrixCursor
import com.melretix.service.mapper.request.news.VideoNewsRequestMapper
import com.melretix.service.mapper.request.overview.BondRequestMapper
import com.melretix.service.mapper.request.overview.StocksTopFlopOverviewMapper
import com.melretix.service.mapper.request.watchlist.WatchlistModelRequestMapper
import com.melretix.service.mapper.request.watchlist.WatchListRequestMapper
import com.melretix.service.mapper.response.analysis.IndicesAnalysisResponseMapper
import com.melretix.service.mapper.response.overview.LeverageResponseMapper
import com.melretix.service.mapper.response.overview.TrackersListResponseMapper
import com.melretix.service.mapper.response.search.SearchSuggestionsResponseMapper
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm
import java.math.BigDecimal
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
            // Only offsetvalue is set at first, so the query must carry no bondtype condition.
            sortName = "name"; sortOrder = "ASC"; params = hashMapOf("offsetvalue" to "0")
        }
        val offsetOnly = BondRequestMapper().transform(bm)
        // Each parameter key becomes a named placeholder, key=:key, in the WHERE clause, and the
        // sort name and order are appended as given.
        assertEquals("SELECT * FROM PagedBondsOverview WHERE offsetvalue=:offsetvalue ORDER BY name ASC", offsetOnly.query)
        // Adding bondtype must add a second condition and bind "gov" to that name.
        bm.params = hashMapOf("offsetvalue" to "0", "bondtype" to "gov")
        val typed = BondRequestMapper().transform(bm)
        assertTrue(typed.query.contains("bondtype=:bondtype"))
        assertEquals("gov", typed.namedParameter["bondtype"])
    }

    @Test
    fun topFlopOverviewBindsEachIsinOnce() {
        // FR1 appears twice, and the mapper is expected to drop the repeat while keeping the order
        // in which each ISIN was first seen.
        val request = StocksTopFlopOverviewMapper().transform(listOf("FR1", "FR2", "FR1"))
        assertEquals(listOf("FR1", "FR2"), request.queryParameters)
        // Splitting on "?" gives one more piece than there are placeholders: with FR1 and FR2,
        // three pieces minus one gives two, one placeholder per distinct ISIN.
        assertEquals(2, request.query.split("?").size - 1)
    }

    @Test
    fun videoNewsRequestCarriesOnlyGivenFields() {
        // itemCount is sent as the text "20" under numFetch, and the isin goes under category.
        val bm = VideoNewsRequestBm().apply { itemCount = 20; isin = "FR0000131104" }
        val params = VideoNewsRequestMapper().transform(bm)!!.getParams()
        assertEquals("20", params["numFetch"])
        assertEquals("FR0000131104", params["category"])
        // roleUser is never set on the model, so the mapper supplies "customer" itself.
        assertEquals("customer", params["roleUser"])
        // Fields that were not set are left out of the map, and a null model maps to null rather
        // than to an empty request.
        assertNull(params["filterAuthor"])
        assertNull(VideoNewsRequestMapper().transform(null))
    }

    @Test
    fun watchlistItemIsCopiedIntoTheServiceModel() {
        val item = WatchlistItemRequestBM().apply { id = 7L; instrumentId = "FR1"; currency = "EUR"; purchaseQuotation = 12.5 }
        // transform returns a nullable model, because a null input gives a null output, as the
        // last assertion checks.
        val model = WatchlistModelRequestMapper().transform(WatchlistModelRequestBM().apply { watchlistItem = item })!!
        assertEquals(7L, model.watchlistItem!!.id)
        assertEquals("FR1", model.watchlistItem!!.instrumentId)
        // The delta is 0.0 because 12.5 is passed through, not computed, and must match exactly.
        assertEquals(12.5, model.watchlistItem!!.purchaseQuotation!!, 0.0)
        assertNull(WatchlistModelRequestMapper().transform(null))
    }

    @Test
    fun securityInformationIsReadFromTheFirstRowOnly() {
        val cursor = MatrixCursor(arrayOf("risk", "isAlertAllowed", "isin"))
        cursor.addRow(arrayOf<Any>(3, 1, "FR1"))
        cursor.addRow(arrayOf<Any>(5, 0, "FR2"))
        // The cursor has two rows, but the mapper builds one object from the first row only: risk
        // 3 and isin FR1, never FR2.
        val info = SecurityInfoResponseMapper().transform(cursor)!!
        assertEquals(3, info.risk)
        assertEquals(1, info.isAlertAllowed)
        assertEquals("FR1", info.isin)
        // A cursor with columns but no rows maps to null.
        assertNull(SecurityInfoResponseMapper().transform(MatrixCursor(arrayOf("risk"))))
    }

    @Test
    fun rowsBecomeOneModelEachWithMissingColumnsLeftEmpty() {
        val cursor = MatrixCursor(arrayOf("label", "type"))
        cursor.addRow(arrayOf<Any>("Sector", 2))
        cursor.addRow(arrayOf<Any>("Country", 4))
        // The cursor has no value column, yet each row still becomes a model; the missing field is
        // left null.
        val rows = CharacteristicsInfoResponseMapper().transform(cursor)
        assertEquals(listOf("Sector", "Country"), rows.map { it.label })
        assertEquals(4, rows[1].type)
        assertNull(rows[0].value)
        val figures = MatrixCursor(arrayOf("labelname", "previousyear", "currentyear", "nextyear"))
        figures.addRow(arrayOf<Any>("Revenue", "10", "12", "14"))
        // The currentyear column fills currentYear, and single() also checks that one row yields
        // exactly one model.
        assertEquals("12", SnapshotFiguresResponseMapper().transform(figures).single().currentYear)
    }

    @Test
    fun watchlistFilteredOnTwoTypesMatchesEitherType() {
        // Watchlist 7, filtered on two security types, with no sort given.
        val request = WatchListRequestMapper().transform(WatchlistRequestBm(7L,
            listOf(CCSecTypeEnum.SECURITY_TYPE_STOCK, CCSecTypeEnum.SECURITY_TYPE_BOND), null, null))
        // The watchlist id is bound first, then one "?" per type in an IN list, and with no sort
        // the query orders by "id" ASC.
        assertEquals("SELECT * FROM WATCHLIST WHERE watchlistid = ?  AND idsecuritytype IN (?, ?) order by \"id\" ASC", request.query)
        // Every parameter is bound as text: the id 7, then the stock and bond types as "1" and
        // "2".
        assertEquals(listOf("7", "1", "2"), request.queryParameters)
    }

    @Test
    fun aTrackerWithoutPerformanceValueKeepsTheOtherTrackers() {
        val cursor = MatrixCursor(arrayOf("shortname", "perfvalue"))
        cursor.addRow(arrayOf<Any?>("New", null))
        cursor.addRow(arrayOf<Any?>("Old", "1.5"))
        // The first row's null perfvalue must not stop the second row from being mapped.
        val rows = TrackersListResponseMapper().transform(cursor)
        assertEquals(listOf("New", "Old"), rows.map { it.shortName })
        assertNull(rows[0].perfValue)
        // The text "1.5" is parsed into a BigDecimal with scale 1, which BigDecimal.equals
        // compares along with the value.
        assertEquals(BigDecimal("1.5"), rows[1].perfValue)
    }

    @Test
    fun aLeverageProductWithoutPriceKeepsTheOtherProducts() {
        val cursor = MatrixCursor(arrayOf("shortname", "currentprice", "perfvalue"))
        cursor.addRow(arrayOf<Any?>("Turbo A", null, null))
        cursor.addRow(arrayOf<Any?>("Turbo B", "2.5", "0.1"))
        // Turbo A has neither a price nor a performance value, and it must still appear ahead of
        // Turbo B.
        val rows = LeverageResponseMapper().transform(cursor)
        assertEquals(listOf("Turbo A", "Turbo B"), rows.map { it.shortName })
        assertNull(rows[0].currentPrice)
        assertEquals(BigDecimal("2.5"), rows[1].currentPrice)
    }

    @Test
    fun aSuggestionWithoutPriceKeepsTheOtherSuggestions() {
        val cursor = MatrixCursor(arrayOf("isin", "currentprice"))
        cursor.addRow(arrayOf<Any?>("FR1", null))
        cursor.addRow(arrayOf<Any?>("FR2", "12.5"))
        // The first row's null price must not cost the second row; both rows come back.
        val rows = SearchSuggestionsResponseMapper().transform(cursor)!!
        assertEquals(2, rows.size)
        assertNull(rows[0].currentPrice)
        assertEquals(BigDecimal("12.5"), rows[1].currentPrice)
    }

    @Test
    fun anIndexWithoutOpinionKeepsTheOtherIndices() {
        val cursor = MatrixCursor(arrayOf("label", "opinionST"))
        cursor.addRow(arrayOf<Any?>("CAC 40", null))
        cursor.addRow(arrayOf<Any?>("DAX", null))
        // Both rows have a null opinionST, and each must still produce a model, with the labels
        // kept in cursor order.
        assertEquals(listOf("CAC 40", "DAX"), IndicesAnalysisResponseMapper().transform(cursor).map { it.label })
    }
}
