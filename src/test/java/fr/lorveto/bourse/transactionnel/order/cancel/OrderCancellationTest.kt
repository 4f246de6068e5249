/*
 * Runs the two-step order cancellation against a MockWebServer. InitCancelOrderInteractor posts
 * the form to the WS_ORDERCANCELVALIDATE_TITRES endpoint and shows the returned order.
 * ValidateOrderCancellationInteractor then posts to WS_ORDERCANCEL_TITRES and shows the
 * confirmation. Both steps share the data source factory, the CancelOrderForm, the ErrorInteractor
 * and the DismissInteractor, so their outputs interleave in `shown` and the form drives what both
 * send. Alerts in an answer's errorMessage array go to warning or blocking displays, while server
 * failures or an incomplete form end in a dismiss. The server answers requests in enqueue order.
 */
package fr.lorveto.bourse.transactionnel.order.cancel

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.order.cancel.init.CancelOrderInitModule
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.CancelOrderInitMapper
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.InitCancelOrderFundsViewModelBuilder
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.InitCancelOrderPresenter
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.InitCancelOrderViewModel
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.OrderCancelInitFormatter
import fr.lorveto.bourse.transactionnel.order.cancel.init.interactor.InitCancelOrderInteractor
import fr.lorveto.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationModule
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationPresenter
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationViewModel
import fr.lorveto.bourse.transactionnel.order.cancel.validate.interactor.ValidateOrderCancellationInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorPresenter
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.CancelOrderInitView
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationView
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cancelling an order: its details are fetched and shown, then the cancellation is sent, each through the app's modules over HTTP. */
@RunWith(RobolectricTestRunner::class)
class OrderCancellationTest {

    /**
     * Each test instance gets its own server, which stop() shuts down after the test.
     */
    private val bank = MockWebServer()
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<Any>()
    /**
     * One factory serves both repositories; the two endpoints map to different paths, so a
     * request's path shows which step sent it.
     */
    private val factory = DataSourceFactory(
        sessionOf(ProfileType.PART), OkHttpClient(), NetworkObjectMapper.mapper, CacheManager(SimpleArrayMap(), 1_000L),
        EndpointResolver().apply {
            endpoints = mapOf(ServiceEndpoint.WS_ORDERCANCELVALIDATE_TITRES to VersioningUrl(bank.url("/order/cancel/init").toString()),
                ServiceEndpoint.WS_ORDERCANCEL_TITRES to VersioningUrl(bank.url("/order/cancel").toString()))
        },
        GlobalErrorHandler(NetworkObjectMapper.mapper, FingerprintHandler(object : FingerprintInteractor {
            // The fingerprint step always answers Retry.
            override fun awaitResult() = FingerprintResult.Retry
            override fun updateState(state: FingerprintState) = Unit
        }), WafErrorHandler(WafErrorPresenter(resources, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })))
    ).apply { server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!! }
    /**
     * The reporter discards every log, so outcomes are visible only through the views.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Alerts are recorded as "warning <code>" or "blocking <code>", which the assertions compare
     * as plain strings.
     */
    private val errors = ErrorInteractor(ErrorPresenter(object : ErrorView {
        override fun showWarning(errorDisplayModel: ErrorDisplayModel) { shown += "warning ${errorDisplayModel.code}" }
        override fun showBlocking(errorDisplayModel: ErrorDisplayModel) { shown += "blocking ${errorDisplayModel.code}" }
    }, resources))
    /**
     * Every dismiss is recorded as "dismissed", whichever step triggered it.
     */
    private val dismiss = DismissInteractor(DismissPresenter(object : DismissView { override fun hide() { shown += "dismissed" } }))
    private val form = CancelOrderForm().apply { reference = "BO987"; comment = "BOURSE" }

    /**
     * run gives access to the module's view, and one AccountNumberMasker is shared by the mapper,
     * the funds builder and the formatter.
     */
    private val initStep = CancelOrderInitModule(object : CancelOrderInitView { override fun show(viewModel: InitCancelOrderViewModel) { shown += viewModel } }).run {
        val masker = AccountNumberMasker()
        InitCancelOrderInteractor(
            createRepository(factory, CacheManager(SimpleArrayMap(), 1_000L), reporter, createDateTransformer(), createDateTimeTransformer(), ErrorMessageRepository()),
            form, InitCancelOrderPresenter(view, CancelOrderInitMapper(DateFormatter(), resources, masker),
                InitCancelOrderFundsViewModelBuilder(DateFormatter(), resources, masker), OrderCancelInitFormatter(DateFormatter(), resources, masker)),
            errors, dismiss
        )
    }
    /**
     * The validate step reuses the same form, error and dismiss interactors as the init step.
     */
    private val validateStep = ValidateOrderCancellationModule(object : ValidateOrderCancellationView {
        override fun display(viewModel: ValidateOrderCancellationViewModel) { shown += viewModel }
    }).run {
        ValidateOrderCancellationInteractor(
            createRepository(factory, CacheManager(SimpleArrayMap(), 1_000L), reporter, createDateTimeTransformer(), ErrorMessageRepository()),
            form, ValidateOrderCancellationPresenter(getView(), DateFormatter(), resources), errors, dismiss
        )
    }

    /**
     * Queues one 200 response; each queued body answers exactly one later request.
     */
    private fun answer(body: String) = bank.enqueue(MockResponse().setBody(body))
    /**
     * Builds an errorMessage field with one alert whose code is "C" plus the severity, so
     * alert("3") gives code "C3", recorded as "warning C3", and alert("2") gives "C2", recorded as
     * "blocking C2".
     */
    private fun alert(severity: String) = """"errorMessage": [{"severity": "$severity", "code": "C$severity", "label": "Alerte"}]"""
    /**
     * The order to cancel is a buy ("Achat") carrying a severity 3 alert, so showing it also
     * raises a warning.
     */
    private val order = """{"securityName": "TOTALENERGIES", "securityCode": "FR0000120271", "securityAccountNumber": "00012345678",
        "orderNature": "Achat", "orderReference": "BO987", "orderReferenceType": "BOURSE", "unitType": "Titre",
        "securityClassLabel": "Actions", "stockexchangeName": "Euronext Paris", "market": "Comptant", "quantity": 10,
        "quantityCurrency": "EUR", "recordDate": 1733997600000, "orderChannel": "Internet", "cashAccountNumber": "00087654321",
        "estimatedGrossAmount": 600, "estimatedGrossAmountCurrency": "EUR", "estimatedFees": 5, "estimatedFeesCurrency": "EUR",
        "estimatedGlobalNetAmount": 605, "estimatedGlobalNetAmountCurrency": "EUR", "orderType": "Au marché",
        "cancellationGrossAmount": 600, "cancellationGrossAmountCurrency": "EUR", "cancellationFeesAmount": 0,
        "cancellationFeesAmountCurrency": "EUR", ${alert("3")}}"""

    @After
    fun stop() = bank.shutdown()

    @Test
    fun `the order to cancel is shown after its warning, then its cancellation is confirmed with its date`() {
        answer(order)
        initStep.execute()
        // The warning is recorded before the view model, at index 0, so the model sits at index 1.
        val details = shown[1] as InitCancelOrderViewModel
        assertEquals("warning C3", shown[0])
        // The server's "Achat" is shown as the app's own buy string, not copied through.
        assertEquals(resources.getString(BourseResourceIds.buy), details.orderNature)
        // The account number is masked: its last digits "5678" remain, and its leading part
        // "0001234" must not appear.
        assertTrue(details.accountId, details.accountId.contains("5678") && !details.accountId.contains("0001234"))
        // The init request carries only the form's two fields, in this order.
        assertEquals("""{"orderReference":"BO987","orderReferenceType":"BOURSE"}""", bank.takeRequest().body.readUtf8())

        // No alerts come with the confirmation, so only its view model should be added.
        answer("""{"cancellationDate": 1733997600000, "orderReference": "BO987", "errorMessage": []}""")
        validateStep.validate()
        // The confirmation lands at index 2, after the init step's warning and model.
        val cancelled = shown[2] as ValidateOrderCancellationViewModel
        assertEquals("BO987", cancelled.orderReference)
        // The cancellation date is formatted with the "Annulé le " prefix.
        assertTrue(cancelled.cancellationDate, cancelled.cancellationDate.startsWith("Annulé le "))
        // The path shows that the confirmation went to the WS_ORDERCANCEL_TITRES endpoint.
        assertEquals("/order/cancel", bank.takeRequest().path)
    }

    @Test
    fun `a blocking alert shows only the alert, a server failure or a form without reference only dismiss`() {
        // A severity 2 alert with a null date records only "blocking C2": no view model and no
        // dismiss.
        answer("""{"cancellationDate": null, "orderReference": "BO987", ${alert("2")}}""")
        validateStep.validate()
        // A 500 on the init step is expected to record just "dismissed".
        bank.enqueue(MockResponse().setResponseCode(500))
        initStep.execute()
        // With the comment cleared, the init step dismisses again without sending a request.
        form.comment = null
        initStep.execute()
        assertEquals(listOf("blocking C2", "dismissed", "dismissed"), shown)
        // Only the validate call and the failing init call reached the server.
        assertEquals(2, bank.requestCount)
    }
}
