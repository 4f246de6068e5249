/*
 * Runs the international transfer access presenter with the key pass status, phone number status
 * and profile segment held in mutable fields, so each call sees their values at that moment. A
 * reflective SessionStore proxy builds the profile from the current segment, and the feature flag
 * is switched on at construction. The view records navigation, offered models, errors and the
 * unavailable message. The tests cover each branch: key pass on opens the key pass; key pass off
 * with an updated number offers activation; a pending number offers a customer service call chosen
 * by segment; an unreadable number shows an error; the flag off shows unavailability.
 */
package fr.lorveto.android.common.profile.internationaltransfer

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.utils.AndroidContactResourceProvider
import net.norvemex.mescomptes.profile.internationaltransfer.InternationalTransferResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Opening international transfers from the profile: straight to the key pass when it is on, else an offer to activate it or to call the customer service. */
@RunWith(RobolectricTestRunner::class)
class InternationalTransferAccessTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Offered models are stored as themselves and other calls as text, so expected lists mix both.
     */
    private val shown = mutableListOf<Any>()
    private var keyPassOn = false
    /**
     * Null makes loadInfo throw a network exception.
     */
    private var phone: PhoneStatus? = PhoneStatus.UPDATED
    private var segment = ProfileType.PART
    /**
     * Only getProfile and getSegment are answered and both read `segment` on each call, so
     * changing it between calls changes the profile; any other method throws.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getProfile" -> User("ID-1", "CAMILLE", null, segment)
            "getSegment" -> segment
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore
    /**
     * Booleans read false and ints their default, and the flag is set on before any test runs.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.INTERNATIONAL_TRANSFER, 1) }

    private val access = InternationalTransferAccessPresenter(object : InternationalTransferAccessView {
        override fun navigateToKeyPass() { shown += "key pass" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
        override fun showCustomerServiceCall(callCustomerViewModel: CallCustomerViewModel) { shown += callCustomerViewModel }
        override fun showActivateKeyPass(activateKeyPassViewModel: ActivateKeyPassViewModel) { shown += activateKeyPassViewModel }
        override fun showFeatureUnavailable(messageId: Int) { shown += "unavailable ${app.getString(messageId)}" }
    }, flipper, DeviceInfoManager(app, GoogleApiAvailability.getInstance()),
        StatusInteractor(object : StatusRepository by untouched(StatusRepository::class.java) {
            override fun getIsEnabled() = keyPassOn
        }),
        PhoneNumberInteractor(object : PhoneNumberSessionRepository by untouched(PhoneNumberSessionRepository::class.java) {
            // The elvis operator throws when the status is null, before the info object is built.
            override fun loadInfo() = PhoneNumberInfo(phone ?: throw SimpleNetworkException("no network"), "33", "0612345678", "Camille",
                "1 rue Haute", "75001", "Paris", LocalDate.of(2026, 3, 2), LocalDate.of(2026, 3, 2))
        }, untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
        InternationalTransferResourceProvider(session, AndroidContactResourceProvider(app.resources)),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The display model takes the exception's message, which gives "error no network".
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.message!!)
        }, session)

    @Test
    fun `with the key pass on the transfer opens, else an updated number is offered the key pass activation`() {
        keyPassOn = true
        // With the key pass on, only navigation is expected; the second call expects the
        // activation offer, since the number is updated.
        access.openInternationalTransfer()
        keyPassOn = false
        access.openInternationalTransfer()

        // Expected activation model: its string resource, two tracking labels and false.
        assertEquals(listOf("key pass", ActivateKeyPassViewModel(R.string.profile_client_activate_keypass,
            "Parametres/virement international/popin activation cle digitale", "Activer ma cle digitale pour virement international", false)), shown)
    }

    @Test
    fun `without an updated number the customer service is offered, the private bank's for its customers`() {
        phone = PhoneStatus.PENDING
        access.openInternationalTransfer()
        // The first call uses the default PART segment; switching to BPF is expected to select the
        // private customer service resources and labels.
        segment = ProfileType.BPF
        access.openInternationalTransfer()

        assertEquals(listOf(
            CallCustomerViewModel(R.string.profile_client_call_customer_service, R.string.accessibility_card_opposition_foreign_number_part_pro,
                "Parametres/virement international/popin service client", "Appel service client virement international"),
            CallCustomerViewModel(R.string.profile_financial_call_customer_service, R.string.accessibility_card_opposition_foreign_number_bpf,
                "Parametres/virement international/popin service client prive", "Appel service client prive virement international")), shown)
    }

    @Test
    fun `an unreadable number status is an error, and a disabled feature says so`() {
        phone = null
        // The number read fails, so an error is expected. The flag is then switched off, and the
        // next call is expected to show only the unavailable message from its string resource.
        access.openInternationalTransfer()
        flipper.setFeatureState(FeatureFlag.INTERNATIONAL_TRANSFER, 0)
        access.openInternationalTransfer()

        assertEquals(listOf("error no network", "unavailable ${app.getString(R.string.internationalTransferUnavailable)}"), shown)
    }
}
