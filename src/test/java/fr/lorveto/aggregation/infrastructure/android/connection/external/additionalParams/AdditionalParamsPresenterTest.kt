/*
 * Exercises AdditionalParamsPresenter.submit through the real interactor and
 * BudgetInsightAccountListRepository3, with only the data source faked to return a fixed
 * BIConnectionResult. The application is started before each test, so the cache manager, error
 * reporter and error mapper come from its component. The view records what it is asked to show,
 * and the source records what the presenter sent. Each test then compares those lists.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams

import android.text.InputType
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel
import fr.lorveto.aggregation.interactor.connection.external.additionalParams.AdditionalParamsInteractor
import fr.lorveto.aggregation.repository.SendAdditionalDataParams
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonBudgetInsightFields
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionError
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionSuccess
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListRepository3
import fr.lorveto.core.repository.exception.budgetInsight.PasswordException
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the additional fields' answer leads to: the aggregator's next round of fields, the end of the connection,
 * or the error it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AdditionalParamsPresenterTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
    private val shown = mutableListOf<Any>()
    private val sent = mutableListOf<SendAdditionalDataParams>()
    private val view = object : AdditionalParamsView {
        override fun showParams(connectionId: Int, fields: List<AggregationAdditionalParamDisplayModel>) { shown += connectionId to fields }
        override fun showError(error: ErrorDisplayModel) { shown += error.message }
        override fun showSubmitFailure() { shown += "end" }
    }

    /**
     * AppComponentHolder.component is read in submitAnswered, so the application must be started
     * first.
     */
    @Before
    fun start() = app.start()

    /**
     * Submits connection 42 with one answered field; the source returns answer whatever it is
     * sent.
     */
    private fun submitAnswered(answer: BIConnectionResult) {
        val source = object : AbstractDataSource<SendAdditionalDataParams, BIConnectionResult>() {
            // also records the parameter before the answer goes back, so sent shows what the
            // presenter built from the field pairs.
            override fun execute(param: SendAdditionalDataParams): BIConnectionResult = answer.also { sent += param }
        }
        val component = AppComponentHolder.component
        val repository = BudgetInsightAccountListRepository3(source, component.getCacheManager(), component.getErrorReporter())
        AdditionalParamsPresenter(AdditionalParamsInteractor(repository), component.getErrorMapper(), app.resources, view)
            .submit(42, listOf("sms" to "123456"))
    }

    @Test
    fun `more fields asked are shown for the session the aggregator returns`() {
        // The aggregator answers with connection 43, and the view is expected to get 43 rather
        // than the 42 that was submitted.
        submitAnswered(BIConnectionSuccess(43, true, listOf(JsonBudgetInsightFields("text", "code", regex = "^\\d{6}$", label = "Code"))))

        // The list of pairs is expected to reach the source as a map keyed by field name.
        assertEquals(listOf(SendAdditionalDataParams(42, mapOf("sms" to "123456"))), sent)
        // A text field whose regex accepts only six digits is expected to become a number input.
        assertEquals(listOf(43 to listOf(AggregationAdditionalParamDisplayModel(InputType.TYPE_CLASS_NUMBER, "Code", "code", "^\\d{6}$", null))), shown)
    }

    @Test
    fun `a field asked in letters gets a text keyboard`() {
        // With no regex, the field is expected to get a text input with suggestions turned off.
        submitAnswered(BIConnectionSuccess(43, true, listOf(JsonBudgetInsightFields("text", "answer", label = "Réponse secrète"))))

        assertEquals(listOf(43 to listOf(AggregationAdditionalParamDisplayModel(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, "Réponse secrète", "answer", null, null))), shown)
    }

    @Test
    fun `an answer asking nothing more ends the connection`() {
        // An answer of false with no fields is expected to reach showSubmitFailure, recorded as
        // "end".
        submitAnswered(BIConnectionSuccess(42, false, null))
        assertEquals(listOf<Any>("end"), shown)
    }

    @Test
    fun `a wrong password answer is shown as the credentials error`() {
        // The aggregator's "wrongpass" code is expected to map to the same message the error
        // mapper gives PasswordException.
        submitAnswered(BIConnectionError("wrongpass", null))
        assertEquals(listOf<Any>(AppComponentHolder.component.getErrorMapper().toDisplayModel(PasswordException).message), shown)
    }
}
