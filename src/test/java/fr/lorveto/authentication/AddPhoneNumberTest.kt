/*
 * Exercises the add phone number flow along the chain controller, interactor, presenter, view.
 * `PhoneNumberInteractor` sits over three repositories for status, country codes and saving, each
 * backed by a stub data source. The view records each call as a string in `shown`, so the
 * assertions compare the exact sequence. The save stub records every parameter before optionally
 * throwing, so a failed save still appears in `saved`.
 */
package fr.lorveto.authentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberController
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.interactor.AddPhoneNumberInteractor
import fr.lorveto.bellaren.network.model.bnp.phonenumber.codepays.BnppPhoneCodeData
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneCodeRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The phone number asked during the strong authentication when the bank has none: the screen shows the postal address
 * and the country codes, checks the typed number, and saves it with the bank before going on.
 */
@RunWith(RobolectricTestRunner::class)
class AddPhoneNumberTest {

    private val shown = mutableListOf<String>()
    private val saved = mutableListOf<BnppSaveNumberParameter>()
    /**
     * When true, the save stub throws `DataSource.NetworkException` after recording the parameter.
     */
    private var saveFails = false
    private val mapper = NetworkObjectMapper.mapper
    /**
     * One cache with a 60_000 ms lifetime, shared by the status and save repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Status response with padded name and address lines. The expected address model has them
     * trimmed, with postcode and town joined by a space into "75011 PARIS".
     */
    private val status = PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): BnppPhoneNumberStatusReponse = mapper.readValue(
            """{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"04","indicatifPays":"33","numMobileAnonyme":"",
               "intituleCourrier":" M. JEAN MARTIN ","adresse":" 12 RUE DES LILAS ","codePostal":"75011","nomCommune":"PARIS",
               "dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
    }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter)

    /**
     * Two country codes, expected as "France (+33)" then "Belgique (+32)".
     */
    private val codes = PhoneCodeRepository(object : DataSource<Unit, BnppPhoneCodeData> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): BnppPhoneCodeData = mapper.readValue(
            """{"indicatifs":[{"libellePays":"France","indicatifTelephonique":"33"},{"libellePays":"Belgique","indicatifTelephonique":"32"}]}""",
            BnppPhoneCodeData::class.java)
    })

    /**
     * Appends the parameter before the failure check, so a failing save is still recorded.
     */
    private val save = BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
        override fun validate(param: BnppSaveNumberParameter) = Unit
        override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
            saved += param
            if (saveFails) throw DataSource.NetworkException("offline")
            return mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java)
        }
    }, cache, reporter)

    private val view = object : AddPhoneNumberView {
        override fun showLoading() { shown += "loading" }
        override fun hideLoading() { shown += "loaded" }
        // Converted to a string so the data class can be compared by value inside the string list.
        override fun showAddressInfo(addressDisplayModel: AddPhoneNumberView.AddressDisplayModel) { shown += addressDisplayModel.toString() }
        // `+=` with a list adds each formatted code as its own entry in `shown`.
        override fun showPhoneCodeList(phoneCodes: List<AddPhoneNumberView.PhoneCodeDisplayModel>) { shown += phoneCodes.map { it.formattedCode } }
        override fun showSubmitButton() { shown += "submit" }
        override fun hideSubmitButton() { shown += "no submit" }
        override fun showPhoneCodeError(message: String) { shown += message }
        override fun showErrorMessage(errorDisplayModel: ErrorDisplayModel) { shown += "error:" + errorDisplayModel.message }
        override fun showNextScreen() { shown += "next" }
    }

    private val controller = AddPhoneNumberController(
        AddPhoneNumberInteractor(
            PhoneNumberInteractor(status, codes, save),
            AddPhoneNumberPresenter(RuntimeEnvironment.getApplication().resources, view, object : ErrorPresenter {
                // The message is the exception's simple class name. The failed save is expected as
                // "SimpleNetworkException", not the stub's `NetworkException`, so a different
                // exception type reaches the presenter.
                override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("-2", "", exception.javaClass.simpleName)
            })
        )
    )

    @Test
    fun `the address and codes are shown, and a valid French mobile number is created with the bank`() {
        controller.loadInitialData()
        // 0612345678 with code 33 is accepted, which shows the submit button.
        controller.validatePhoneNumber("0612345678", "33")
        // Argument order differs from `validatePhoneNumber`: the code comes first, then the
        // number.
        controller.confirmPhoneNumber("33", "0612345678")

        assertEquals(
            listOf(
                AddPhoneNumberView.AddressDisplayModel("M. JEAN MARTIN", "12 RUE DES LILAS", "75011 PARIS").toString(),
                "France (+33)", "Belgique (+32)", "submit", "next"
            ),
            shown
        )
        // Saved as number, code and "01".
        assertEquals(SaveNumberParameter("0612345678", "33", "01"), saved.single())
    }

    @Test
    fun `badly formed numbers are refused with their country's message, and a failed save shows the error`() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Each call hides the submit button. 0512345678 with code 33 adds the France message,
        // 0471234567 with code 32 adds the international message, and 06123 with code 33 adds no
        // message.
        controller.validatePhoneNumber("0512345678", "33")
        controller.validatePhoneNumber("0471234567", "32")
        controller.validatePhoneNumber("06123", "33")
        assertEquals(
            listOf("no submit", resources.getString(AuthStrings.phoneNumberInvalidFrance), "no submit",
                resources.getString(AuthStrings.phoneNumberInvalidInter), "no submit"),
            shown
        )

        shown.clear()
        saveFails = true
        // Only the error line is expected, with no "next".
        controller.confirmPhoneNumber("33", "0612345678")
        assertEquals(listOf("error:SimpleNetworkException"), shown)
    }
}
