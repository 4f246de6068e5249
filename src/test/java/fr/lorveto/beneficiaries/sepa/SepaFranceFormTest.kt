/*
 * Drives the SEPA France beneficiary interactor through a view that records each of its calls,
 * then checks the order of those calls and what ends up in the shared contact. Each form gets a
 * session proxy whose profile flag turns international transfers on or off, so the same IBAN can
 * be replayed in both states. Every interactor call appends to one list, so each expected list
 * reads as a timeline.
 */
package fr.lorveto.beneficiaries.sepa

import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationView
import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationViewDelegate
import fr.lorveto.beneficiaries.sepa.france.configuration.interactor.ConfigurationInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SEPA France beneficiary form: validation allowed with a name and an IBAN, the BIC asked (8 characters at
 * least) for an overseas IBAN, and a foreign IBAN sent to the international beneficiary path.
 */
@RunWith(RobolectricTestRunner::class)
class SepaFranceFormTest {

    /**
     * JUnit 4 creates a new test instance per test, so each test starts with an empty list, while
     * every form built in one test appends to it.
     */
    private val shown = mutableListOf<String>()
    private val contact = BeneficiaryContact()

    /**
     * The proxy answers only getProfile; any other call, including toString or hashCode on the
     * proxy, throws, so the interactor must read nothing else from the session.
     */
    private fun form(international: Boolean) = ConfigurationInteractor(contact, ConfigurationViewDelegate(object : ConfigurationView {
        override fun enableValidationButtons() { shown += "valid" }
        override fun disableValidationButtons() { shown += "invalid" }
        override fun displayAddInternationalBeneficiaryPopup() { shown += "add international" }
        override fun displayActivateInternationalTransferPopup() { shown += "activate international" }
        override fun displayActivateInternationalTransferPopupForTablet() { shown += "activate international (tablet)" }
        // Any visibility other than View.VISIBLE, whether GONE or INVISIBLE, is recorded as no
        // bic.
        override fun changeBicInputVisibility(visibility: Int) { shown += if (visibility == android.view.View.VISIBLE) "bic" else "no bic" }
    }), Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("0123456789", "M. Martin", null, ProfileType.PART, flags = mapOf("isVirementInternationalActivated" to international))
        else throw UnsupportedOperationException(m.name)
    } as SessionStore, DeviceInfoManager(RuntimeEnvironment.getApplication(), untouched(GoogleApiAvailability::class.java)))

    @Test
    fun `a name and a French IBAN validate, an overseas IBAN needs its BIC`() {
        val form = form(international = false)
        form.onNameChanged("Marie Curie")
        form.onIbanChanged("FR7612345000019876543210987")
        form.onIbanChanged("RE7612345000019876543210987")
        form.onBicChanged("AGRI")
        form.onBicChanged("AGRIREPP")

        // Trace: the name alone gives invalid; the FR IBAN hides the BIC, then validates; the RE
        // IBAN shows the BIC and invalidates; AGRI has 4 characters, under 8, so invalid; AGRIREPP
        // has 8, so valid.
        assertEquals(listOf("invalid", "no bic", "valid", "bic", "invalid", "invalid", "valid"), shown)
        // The contact holds the latest name in lastName, the IBAN in firstName and the BIC in
        // phoneNumber.
        assertEquals(listOf("Marie Curie", "RE7612345000019876543210987", "AGRIREPP"), listOf(contact.lastName, contact.firstName, contact.phoneNumber))
    }

    @Test
    fun `a foreign IBAN asks to activate international transfers, or to add an international beneficiary once active`() {
        form(international = false).onIbanChanged("DE89370400440532013000")
        form(international = true).onIbanChanged("DE89370400440532013000")
        form(international = true).onIbanChanged("D")

        // Each foreign IBAN gives one popup, then invalid, with no BIC visibility call; the
        // one-character D gives only invalid, with no popup.
        assertEquals(listOf("activate international", "invalid", "add international", "invalid", "invalid"), shown)
    }
}
