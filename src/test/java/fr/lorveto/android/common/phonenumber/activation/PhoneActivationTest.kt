/*
 * Exercises DefaultActivationPresenter with its real activation interactor and repository over an
 * inline DataSource that records each submitted code and answers with the codeRetour taken from
 * answer. presenter() builds a new presenter on every call and reads status, expiry and keyPassOn
 * only when they are used, so a test changes those fields between calls. Each view method appends
 * a short line to shown, and the tests compare it whole.
 */
package fr.lorveto.android.common.phonenumber.activation

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneActivationStatusReponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneCodeActivation
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberActivationRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Activating the registered mobile number with the code received by SMS, and the number shown on the activation screen. */
@RunWith(RobolectricTestRunner::class)
class PhoneActivationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Codes received by the DataSource, in the order of the activate calls.
     */
    private val codes = mutableListOf<String>()
    private var answer = "0"
    private var keyPassOn = false
    private var status = PhoneStatus.PENDING_ACTIVATION
    /**
     * Passed to PhoneNumberInfo next to the fixed date of 2 March 2026 in its last argument.
     */
    private var expiry = LocalDate.of(2026, 3, 2)

    private fun presenter(): ActivationPresenter {
        // Each presenter gets its own CacheManager, so no cache instance is shared between calls.
        val cache = CacheManager(SimpleArrayMap(), 60_000L)
        val repository = PhoneNumberActivationRepository(object : DataSource<BnppPhoneCodeActivation, BnppPhoneActivationStatusReponse> {
            override fun validate(param: BnppPhoneCodeActivation) = Unit
            override fun execute(param: BnppPhoneCodeActivation): BnppPhoneActivationStatusReponse {
                codes += param.codeActivation
                // Only codeRetour changes between answers; the message and the data block are the
                // same every time.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$answer","message":"refus",
                    "data":{"activerNumero":{"nbEssai":1,"statutCodeActivation":"OK","statutTelephone":"01"}}}""", BnppPhoneActivationStatusReponse::class.java)
            }
        }, cache, PhoneNumberStatusMapper(), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        val phone = PhoneNumberInteractor(object : PhoneNumberSessionRepository by untouched(PhoneNumberSessionRepository::class.java) {
            // status and expiry are read when loadInfo runs; the country code 33 and the number
            // 0612345678 are displayed as +33 0612345678.
            override fun loadInfo() = PhoneNumberInfo(status, "33", "0612345678", "Camille", "1 rue Haute", "75001", "Paris", expiry, LocalDate.of(2026, 3, 2))
        }, untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java))
        val keyPass = StatusInteractor(object : StatusRepository by untouched(StatusRepository::class.java) {
            override fun getIsEnabled() = keyPassOn
        })
        return DefaultActivationPresenter(object : ActivationView {
            override fun displayPhoneNumber(phoneNumber: String) { shown += "number $phoneNumber" }
            override fun showValidationError(error: ErrorDisplayModel) { shown += "wrong code" }
            override fun showNetworkError(error: ErrorDisplayModel) { shown += "network ${error.message}" }
            override fun showRepositoryError(error: ErrorDisplayModel) { shown += "refused" }
            override fun showFingerprintDialog() { shown += "offer fingerprint" }
            override fun showActivationSuccess() { shown += "activated" }
            override fun promptPhoneNumberUpdate(phoneNumber: String) { shown += "update $phoneNumber" }
        }, PhoneActivationInteractor(repository), phone, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Every failure becomes the message generic, which the network error branch prints.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
        }, app.resources, keyPass, DeviceInfoManager(app, GoogleApiAvailability.getInstance()))
    }

    @Test
    fun `the code is sent and the activation succeeds`() {
        presenter().activate("123456")
        keyPassOn = true
        // With the key pass on, the same successful answer goes straight to showActivationSuccess.
        presenter().activate("654321")

        assertEquals(listOf("123456", "654321"), codes)
        // without the key pass, the customer is then offered the fingerprint
        assertEquals(listOf("offer fingerprint", "activated"), shown)
    }

    @Test
    fun `wrong, refused and failed codes and blocked numbers are told apart`() {
        // Each return code reaches a different view method: -81 the validation error, -84 the
        // repository error, and -12 the network error carrying the provider's message.
        for (code in listOf("-81", "-84", "-12")) {
            answer = code
            presenter().activate("000000")
        }
        assertEquals(listOf("wrong code", "refused", "network generic"), shown)

        shown.clear()
        // PENDING_ACTIVATION: only the number is displayed.
        presenter().load()
        status = PhoneStatus.BLOCKED
        // BLOCKED: the number is displayed, then the repository error.
        presenter().load()
        status = PhoneStatus.PENDING
        expiry = LocalDate.of(2026, 3, 9)
        // PENDING with the date moved to 9 March, seven days after the fixed date: only the number
        // is displayed.
        presenter().load()
        assertEquals(listOf("number +33 0612345678", "number +33 0612345678", "refused", "number +33 0612345678"), shown)
    }
}
