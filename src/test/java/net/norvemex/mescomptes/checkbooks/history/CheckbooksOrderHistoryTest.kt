/*
 * Runs the checkbook history stack for real: presenter, interactor, repository, cache and both
 * formatters. Only the bank is faked, by a data source that parses JSON built from the orders and
 * history fields. Each load() builds the whole chain anew, including its CacheManager, so no
 * response carries over from one load to the next. The fake view writes every outcome into shown,
 * which the tests compare in order.
 */
package net.norvemex.mescomptes.checkbooks.history

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.checkbooks.history.CheckbooksHistoryPresenter
import fr.lorveto.android.common.checkbooks.history.CheckbooksHistoryView
import fr.lorveto.android.common.checkbooks.viewModel.CheckbooksOrderGroupViewModel
import fr.lorveto.bellaren.network.model.bnp.checkbooks.history.CheckbooksOrderHistoryResponse
import fr.lorveto.bellaren.network.repository.bnp.CheckbooksOrderHistoryRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkbooks.CheckbooksHistoryInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The checkbook order history screen: the bank's order history, grouped by day and worded by the screen's formatters. */
@RunWith(RobolectricTestRunner::class)
class CheckbooksOrderHistoryTest {

    /**
     * One entry per event: a group's date, then "title|address|type|divider" for each of its
     * orders, or "error:<code>", or "empty".
     */
    private val shown = mutableListOf<String>()
    /**
     * The text placed inside historiqueCommande; empty gives {"historiqueCommande":{}}, with no
     * listeCommandes key at all.
     */
    private var orders = ""
    /**
     * false drops the historiqueCommande key from data entirely.
     */
    private var history = true

    /**
     * Date as dd/MM/yyyy, book count, book type code and delivery mode code. The address is always
     * "1 RUE DU PONT".
     */
    private fun order(date: String, count: Int, type: String, shipping: String) =
        """{"dateCommande":"$date","nbChequier":$count,"typeChequier":"$type","adresseLivraison":"1 RUE DU PONT","modeLivraison":"$shipping"}"""

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Builds a new presenter and data chain on each call, then loads; the data source reads orders
     * and history only at that moment.
     */
    private fun load() = CheckbooksHistoryPresenter(
        object : CheckbooksHistoryView {
            override fun showOrderGroups(orderGroups: List<CheckbooksOrderGroupViewModel>) {
                orderGroups.forEach { group -> shown += group.date; shown += group.orders.map { "${it.title}|${it.address}|${it.checkBookType}|${it.needADivider}" } }
            }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showEmptyHistory() { shown += "empty" }
        },
        CheckbooksHistoryInteractor(CheckbooksOrderHistoryRepository(
            object : DataSource<Unit, CheckbooksOrderHistoryResponse> {
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit): CheckbooksOrderHistoryResponse = NetworkObjectMapper.mapper.readValue(
                    """{"codeRetour":"0","message":"OK","data":{${if (history) "\"historiqueCommande\":{$orders}" else ""}}}""", CheckbooksOrderHistoryResponse::class.java)
            },
            CacheManager(SimpleArrayMap(), 1_000L), LocalDateConverter(),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            })),
        DateFormatter(), CheckbooksRegistrationFormatter(resources), CheckbooksNotesFormatter(resources),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The error code is the exception's simple class name, so the assertions name the
            // exception type that reached the presenter.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        }
    ).load()

    @Test
    fun `the orders show by day, worded, with a divider between orders of the same day`() {
        // Two orders on 2 December and one on 15 November.
        orders = """"listeCommandes":[${listOf(
            order("02/12/2026", 2, "022", "0"),
            order("02/12/2026", 1, "021", "1"),
            order("15/11/2026", 1, "023", "2"),
        ).joinToString(",")}]"""
        load()

        // Type codes turn into their labels: "022" 30 cheques, "021" wallet of 30, "023" stub of
        // 60. Delivery codes do too: "0" registered mail, "1" agency, "2" tracked mail. The count
        // reads "2 chéquiers" or "1 chéquier". Only the first of the two same-day orders has a
        // divider; the last order of each day has none.
        assertEquals(listOf(
            DateFormatter().formatLongDate(LocalDate.of(2026, 12, 2)),
            "2 chéquiers Chéquier de 30 chèques|1 RUE DU PONT|Envoi recommandé à votre adresse|true",
            "1 chéquier Chéquier portefeuille de 30 chèques|1 RUE DU PONT|Mise à disposition en agence|false",
            DateFormatter().formatLongDate(LocalDate.of(2026, 11, 15)),
            "1 chéquier Chéquier à talon de 60 chèques|1 RUE DU PONT|Envoi suivi à votre adresse|false",
        ), shown)
    }

    @Test
    fun `unreadable orders are dropped, no order left means an empty history, and a missing history is an error`() {
        // The first three orders each have one unreadable field, and only the last is valid.
        orders = """"listeCommandes":[${listOf(
            order("02/12/2026", 2, "099", "0"),   // unknown book type
            order("2026/12/02", 2, "022", "0"),   // unreadable date
            order("01/12/2026", 1, "024", "7"),   // unknown shipping
            order("30/11/2026", 3, "024", "2"),
        ).joinToString(",")}]"""
        load()
        // drop(1) skips the date line, leaving only the order that survived, with type "024" read
        // as 60 cheques.
        assertEquals(listOf("3 chéquiers Chéquier de 60 chèques|1 RUE DU PONT|Envoi suivi à votre adresse|false"), shown.drop(1))

        shown.clear()
        // A list whose only order is unreadable ends as "empty", like a list with no orders.
        orders = """"listeCommandes":[${order("02/12/2026", 2, "099", "0")}]"""
        load()
        orders = """"listeCommandes":[]"""
        load()
        // No listeCommandes key is also "empty".
        orders = ""
        load()
        // Without historiqueCommande the load fails with SimpleNetworkException instead.
        history = false
        load()
        assertEquals(listOf("empty", "empty", "empty", "error:SimpleNetworkException"), shown)
    }
}
