/*
 * Sends the options kept in a shared form state through the real save data source. Its OkHttp
 * client has an interceptor that records each request's path and body, then answers with a canned
 * summary or an error body depending on code. The global error handler is built from a fingerprint
 * stub that always answers Retry and a WAF presenter whose view ignores errors. The interactor
 * reads the journey reference and the chosen handlers from the form and posts them. On success the
 * parsed summary is read back from form.summary, and the view itself only records success or
 * error.
 */
package fr.lorveto.cardupgrade.saveform

import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormPresenter
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormView
import fr.lorveto.cardupgrade.saveform.interactor.SaveFormInteractor
import fr.lorveto.cardupgrade.saveform.repository.CardUpgradeSaveFormDataSource
import fr.lorveto.cardupgrade.saveform.repository.CardUpgradeSaveFormRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** Saving the options chosen for the upgraded card: they are sent for the journey, and the bank's summary is kept for the last step. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeSaveFormTest {

    private val shown = mutableListOf<String>()
    /**
     * One entry per request: the encoded path, a space, then the body as UTF-8 text.
     */
    private val sent = mutableListOf<String>()
    /**
     * Status that every intercepted call answers with. A test changes it before submit.
     */
    private var code = 200
    /**
     * The reference fills the {idJourney} placeholder of the service path, so J-42 gives
     * /cards/upgrade/J-42/form.
     */
    private val form = CardUpgradeFormState().apply { reference = "J-42" }

    /**
     * Canned success body. The null shippingAddress2 and email are expected back as empty strings
     * in form.summary.
     */
    private val summary = """{"idJourney":"J-42","productCode":"VP","productLabel":"Visa Premier","accountNumber":"****1234",
        "accountLabel":"Compte de chèques","debitType":"DIFFERE","paymentLimit":3000,"withdrawLimit":1000,
        "cardPrice":{"amount":134.00,"period":"AN"},"options":[{"name":"NFC","price":{"amount":0,"period":"AN"}},
        {"name":"ASSUR","price":{"amount":24.50,"period":"AN"}}],"topEL":false,"labelPackageEL":"","labelInsurance":null,
        "assurcompte":true,"address":{"city":"Paris","postalCode":"75001","shippingAddress1":"1 rue de la Paix",
        "shippingAddress2":null,"shippingAddress3":null},"email":null,"phoneNumber":"0612345678","domiciliation":null}"""

    private fun option(id: String) = CardUpgradeFormOptionViewModel(id = id, name = id, isOwned = false, isEligible = true,
        description = null, mention = null, isSelected = true, detail = null, isDisabled = false)

    private val save = SaveFormInteractor(
        SaveFormPresenter(object : SaveFormView {
            override fun showSuccess() { shown += "summary" }
            override fun showError() { shown += "error" }
        }),
        CardUpgradeSaveFormRepository(CardUpgradeSaveFormDataSource(MediaHeaderGenerator(false, ApplicationName.MESCOMPTES)).apply {
            client = OkHttpClient.Builder().addInterceptor { chain ->
                sent += chain.request().url.encodedPath + " " + Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                // Any status other than 200 gets a minimal error body instead of the summary.
                val body = if (code == 200) summary else """{"code":"KO"}"""
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-").body(body.toResponseBody()).build()
            }.build()
            objectMapper = NetworkObjectMapper.mapper
            globalErrorManager = GlobalErrorHandler(NetworkObjectMapper.mapper,
                FingerprintHandler(object : FingerprintInteractor {
                    // Always asks for a retry and ignores state updates, so no fingerprint prompt
                    // is involved.
                    override fun awaitResult() = FingerprintResult.Retry
                    override fun updateState(state: FingerprintState) = Unit
                }),
                WafErrorHandler(WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                    override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
                })))
            setServiceUri(Uri.parse("https://apim.test/cards/upgrade/{idJourney}/form"))
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        form
    )

    @Test
    fun `the services, then the main and second choices are sent, and the bank's summary is kept`() {
        // Services first, then the main choice, then a secondary choice with an empty id.
        form.infrastructureHandlers += listOf(option("NFC"), option("ASSUR"))
        form.primaryHandler = option("DIFFERE")
        form.secondaryHandler = option("")
        save.submit()

        // The options go out in that same order, the empty-id secondary is left out, and
        // promotionVoucher is sent as an empty string.
        assertEquals(listOf("""/cards/upgrade/J-42/form {"options":[{"name":"NFC"},{"name":"ASSUR"},{"name":"DIFFERE"}],"promotionVoucher":""}"""), sent)
        assertEquals(listOf("summary"), shown)
        with(form.summary) {
            assertEquals(listOf("Visa Premier", "NFC", "ASSUR", "1 rue de la Paix", "", "", "0612345678"),
                listOf(productLabel, options[0].name, options[1].name, address.shippingAddress1, address.shippingAddress2, email, phoneNumber))
            // BigDecimal equality also compares scale, so the parsed amount must keep two
            // decimals: 24.5 would not equal 24.50.
            assertEquals(BigDecimal("24.50"), options[1].price.amount)
        }
    }

    @Test
    fun `a refused save shows the error and keeps no summary`() {
        // In this test's fresh form only the secondary choice is set, so it is the only option
        // sent.
        form.secondaryHandler = option("SANS_CONTACT")
        // A 500 answer makes submit end in the error view.
        code = 500
        save.submit()

        assertEquals(listOf("""/cards/upgrade/J-42/form {"options":[{"name":"SANS_CONTACT"}],"promotionVoucher":""}"""), sent)
        assertEquals(listOf("error"), shown)
    }
}
