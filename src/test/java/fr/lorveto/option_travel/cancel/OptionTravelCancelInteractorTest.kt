/*
 * These tests drive OptionTravelCancelInteractor through loadRestitution, showGeneralConditions
 * and confirmCancel, in that order, and check what the view is asked to do. The restitution data
 * source answers with one fixed card whose TravelInfos carry the owned flag and closing date given
 * to interactor. The cancel data source records each OptionTravelCancelConfirmRequest and answers
 * with the given status. The view is a java.lang.reflect.Proxy that logs every method name, so the
 * tests compare the sequence of view calls. One RestitutionForm is shared by every interactor a
 * test builds, so what one call leaves in it is seen by the next.
 */
package fr.lorveto.option_travel.cancel

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.option_travel.OptionTravelStringFormatter
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelPresenter
import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelView
import fr.lorveto.option_travel.cancel.interactor.OptionTravelCancelInteractor
import fr.lorveto.option_travel.cancel.repository.JsonOptionTravelCancelConfirmResponse
import fr.lorveto.option_travel.cancel.repository.OptionTravelCancelConfirmRequest
import fr.lorveto.option_travel.cancel.repository.OptionTravelCancelRepository
import fr.lorveto.option_travel.init.repository.MockOptionTravelRepository
import fr.lorveto.option_travel.restitution.RestitutionForm
import fr.lorveto.option_travel.restitution.repository.JsonOptionTravelRestitutionResponse
import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionRepository
import fr.lorveto.option_travel.restitution.repository.TravelInfos
import fr.lorveto.option_travel.subscription.repository.OptionTravelGeneralConditionsUrlRepository
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cancelling the travel option: the subscribed option is shown, the cancellation date confirmed, then the cancellation sent. */
@RunWith(RobolectricTestRunner::class)
class OptionTravelCancelInteractorTest {

    private val shown = mutableListOf<String>()
    /**
     * This holds every cancellation request actually sent, in order.
     */
    private val cancels = mutableListOf<OptionTravelCancelConfirmRequest>()
    /**
     * loadRestitution and showGeneralConditions fill the form, and a DONE answer empties idCard,
     * label and reference again.
     */
    private val form = RestitutionForm()
    /**
     * Every log call is ignored, so failures show only through the view calls.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * This turns a lambda into a DataSource whose validate accepts any parameter.
     */
    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun execute(param: P) = answer(param)
        override fun validate(param: P) = Unit
    }

    /**
     * owned and closing go into the restitution answer's TravelInfos, and status is the answer to
     * every cancel request.
     */
    private fun interactor(owned: Boolean, closing: String?, status: String): OptionTravelCancelInteractor {
        val resources = RuntimeEnvironment.getApplication().resources
        // The factory is pointed at the serverMock environment; the !! throws if that environment
        // is absent.
        val factory = untouched(DataSourceFactory::class.java).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
        return OptionTravelCancelInteractor(
            form, MockOptionTravelRepository(), OptionTravelGeneralConditionsUrlRepository(EndpointResolver(), factory),
            OptionTravelRestitutionRepository(source { card: String ->
                JsonOptionTravelRestitutionResponse(card, "4974XXXX1437", "VISA PREMIER", "00012345678", "Compte Chèque",
                    TravelInfos("Option Voyage", owned, BigDecimal("3.99"), "month", closing, "2022-04-02"))
            }, CacheManager(SimpleArrayMap(), 60_000L), reporter, DateFormatter()),
            OptionTravelCancelRepository(source { request: OptionTravelCancelConfirmRequest -> cancels += request; JsonOptionTravelCancelConfirmResponse(status) },
                CacheManager(SimpleArrayMap(), 60_000L), reporter),
            OptionTravelCancelPresenter(resources, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OptionTravelCancelView::class.java)) { _, m, _ ->
                shown += m.name
            } as OptionTravelCancelView, AccountNumberFormatter(resources), DateFormatter(), OptionTravelStringFormatter(resources, CurrencyFormatter()))
        )
    }

    @Test
    fun `the subscribed option is cancelled from its effective date`() {
        // With this closing date and ownership, the view gets showCancelInfo; the 2022-09-30
        // closing in the next test leads to showCanceledInfo instead.
        interactor(owned = true, closing = "0001-01-01", status = "DONE").run {
            loadRestitution("52180000000482365")
            showGeneralConditions()
            // The 2022-04-02 date from the answer sits in form.reference, formatted
            // day/month/year.
            assertEquals("02/04/2022", form.reference)
            // A DONE answer sends one request, shows a message and clears the form.
            confirmCancel()
        }

        assertEquals(listOf("showCardDetails", "showCancelInfo", "showConfirmDialog", "showMessage"), shown)
        // The request carries the journey id journeyId.
        assertEquals(listOf("journeyId"), cancels.map { it.idJourney })
        assertEquals(listOf(null, null, null), listOf(form.idCard, form.label, form.reference))
    }

    @Test
    fun `an already closed option, a refused cancellation, an unowned option and a cancel without choice`() {
        // A KO answer: the request is sent, which is the single entry counted at the end, and the
        // view is closed.
        interactor(owned = true, closing = "2022-09-30", status = "KO").run {
            loadRestitution("52180000000482365")
            showGeneralConditions()
            confirmCancel()
        }
        assertEquals("02/04/2022", form.reference) // a refused cancellation keeps the choice
        // An unowned option closes the view without showing card details.
        interactor(owned = false, closing = null, status = "DONE").loadRestitution("52180000000482323")
        form.clear()
        // With the form emptied, confirmCancel closes the view and sends no request.
        interactor(owned = true, closing = null, status = "DONE").confirmCancel()

        // The three close entries come from the KO answer, the unowned option and the cancel with
        // no choice, in that order.
        assertEquals(listOf("showCardDetails", "showCanceledInfo", "showConfirmDialog", "close", "close", "close"), shown)
        assertEquals(1, cancels.size)
    }
}
