/*
 * Runs the new-code presenter with a real interactor and repositories over fixed data sources. The
 * view turns each address, error message and confirmation into a string in `shown`, and the
 * request source records every parameter in `sent`. `statusAnswered` and `requestFails` make the
 * status read or the request throw. The status answer carries country code "32", which the first
 * test expects in the request together with a null number and "07". The second test expects each
 * failure to show "generic" and never reach the confirmation.
 */
package fr.lorveto.android.common.phonenumber.newcode

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper
import fr.lorveto.android.common.phonenumber.adding.AddingPhoneNumber
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** Asking for a new activation code by post for the registered number: the postal address shown, then the request sent. */
class PhoneNumberNewCodeTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<BnppSaveNumberParameter>()
    /**
     * When false, the status source throws, so `load` fails.
     */
    private var statusAnswered = true
    /**
     * When true, the request source throws after recording the parameter.
     */
    private var requestFails = false
    /**
     * The same instance is given to both repositories. The second test clears it before `load` so
     * the read goes to the now-failing status source.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The address is recorded by its toString, so it compares with an AddingPhoneNumber built in
     * the test.
     */
    private val presenter = PhoneNumberPresenterImpl(object : PhoneNumberView {
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += errorDisplayModel.message }
        override fun showAddress(addressViewModel: AddingPhoneNumber) { shown += addressViewModel.toString() }
        override fun finishWithConfirmation() { shown += "confirmation" }
    }, PhoneNumberInteractor(PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): BnppPhoneNumberStatusReponse {
            if (!statusAnswered) throw DataSource.NetworkException("down")
            // The name and address are padded with spaces; the first test expects them trimmed,
            // with the postal code and town joined by one space.
            return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"06",
                "indicatifPays":"32","numMobileAnonyme":"4******67","intituleCourrier":" M. MARTIN ","adresse":" 1 RUE HAUTE ",
                "codePostal":"75001","nomCommune":"PARIS","dateFinCodeActivation":"09/03/2026","dateDuJour":"02/03/2026"}}}""",
                BnppPhoneNumberStatusReponse::class.java)
        }
    }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter), untouched(PhoneNumberRepository::class.java),
        BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
            override fun validate(param: BnppSaveNumberParameter) = Unit
            override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
                // Recorded before the failure check, so failed requests are still counted.
                sent += param
                if (requestFails) throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java)
            }
        }, cache, reporter)), PhoneNumberMapper(), object : ErrorProvider by untouched(ErrorProvider::class.java) {
        // Every error becomes "generic", matching both failures in the second test.
        override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
    })

    @Test
    fun `the postal address is shown and the new code is asked for the number's country code`() {
        // `load` shows the address; `confirm` sends the request and finishes with the
        // confirmation.
        presenter.load()
        presenter.confirm()

        assertEquals(listOf(AddingPhoneNumber("M. MARTIN", "1 RUE HAUTE", "75001 PARIS").toString(), "confirmation"), shown)
        // `single()` checks that one request was made: no number, the status's country code "32",
        // and "07".
        assertEquals(SaveNumberParameter(null, "32", "07"), sent.single())
    }

    @Test
    fun `a failed request keeps the screen with the error, and so does a failed address read`() {
        // `confirm` runs without a prior `load`; the failing request must show "generic" and no
        // confirmation.
        requestFails = true
        presenter.confirm()
        // The status source now throws. With the cache cleared, `load` must show "generic" instead
        // of an address.
        statusAnswered = false
        cache.clear()
        presenter.load()

        assertEquals(listOf("generic", "generic"), shown)
    }
}
