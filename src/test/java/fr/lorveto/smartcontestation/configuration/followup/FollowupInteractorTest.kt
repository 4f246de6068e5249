/*
 * Checks how the follow-up contact step chooses and validates a contact, using a real
 * FollowupInteractor. Its presenter talks to a recording view, and its repository reads from a
 * data source that returns a fixed answer. Each test calls fetchContacts first, then validateEmail
 * or validatePhone, then updateContact. It then checks the view calls in order and the
 * preferredContact that the interactor leaves in the shared ConfigurationInMemory.
 */
package fr.lorveto.smartcontestation.configuration.followup

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.smartcontestation.common.domain.ContactMethod
import fr.lorveto.smartcontestation.common.domain.SmartContestationUserProfileContact
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupContact
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupPresenter
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupView
import fr.lorveto.smartcontestation.configuration.followup.interactor.FollowupInteractor
import fr.lorveto.smartcontestation.configuration.followup.repository.ContactsResponseMapper
import fr.lorveto.smartcontestation.configuration.followup.repository.JsonSmartContestationContactsResponse
import fr.lorveto.smartcontestation.configuration.followup.repository.SmartContestationContactsRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the dispute's follow-up reaches the customer: the bank's known contacts, or a new e-mail or mobile number, checked. */
class FollowupInteractorTest {

    /**
     * Names of the FollowupView methods called, in order; the proxy appends only the method name,
     * so arguments are never compared.
     */
    private val shown = mutableListOf<String>()
    /**
     * Shared flow state that the interactor writes the chosen contact into; the tests read it back
     * through userProfile.
     */
    private val flow = ConfigurationInMemory()

    /**
     * A null answer makes the data source throw, so the same builder gives both a successful and a
     * failed contact lookup.
     */
    private fun interactor(answer: JsonSmartContestationContactsResponse?) = FollowupInteractor(
        flow,
        FollowupPresenter(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FollowupView::class.java)) { _, m, _ -> shown += m.name } as FollowupView),
        SmartContestationContactsRepository(ContactsResponseMapper(), object : DataSource<Unit, JsonSmartContestationContactsResponse> {
            override fun execute(param: Unit) = answer ?: throw DataSource.NetworkException("down")
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
    )

    @Test
    fun `the known e-mail is kept as is and a new one is used without an id`() {
        // The bank returns an e-mail with id M1 and a phone with id P1, both masked.
        val interactor = interactor(JsonSmartContestationContactsResponse.Success("M1", "j***@exemple.fr", "P1", "06******78"))
        interactor.fetchContacts()
        interactor.validateEmail("j***@exemple.fr")
        // Choosing the e-mail exactly as the bank returned it stores it with its id M1.
        interactor.updateContact(FollowupContact.Email("j***@exemple.fr"))
        assertEquals(ContactMethod.EmailContact("M1", "j***@exemple.fr"), flow.userProfile.preferredContact)
        interactor.validateEmail("jean.dupont@exemple.fr")
        // An address the bank did not return is stored with a null id, as the next assertion
        // shows.
        interactor.updateContact(FollowupContact.Email("jean.dupont@exemple.fr"))

        assertEquals(ContactMethod.EmailContact(null, "jean.dupont@exemple.fr"), flow.userProfile.preferredContact)
        // fetchContacts shows the contacts once, then each accepted e-mail hides the error before
        // its updateContact closes the view.
        assertEquals(listOf("showContacts", "hideEmailError", "closeView", "hideEmailError", "closeView"), shown)
    }

    @Test
    fun `mobile numbers are checked French or foreign, bad e-mails refused, and a failed lookup leaves no contact`() {
        // No answer is given, so fetchContacts meets a NetworkException.
        val interactor = interactor(null)
        interactor.fetchContacts()
        // After the failed lookup the profile equals a default-constructed
        // SmartContestationUserProfileContact.
        assertEquals(SmartContestationUserProfileContact(), flow.userProfile)
        // Drops the calls made while loading, so only validation calls are compared.
        shown.clear()
        // Per the expected list, the first three numbers hide the error, 0512345678 and
        // +33512345678 are invalid, and +49123 gets the foreign-phone error.
        listOf("06 12 34 56 78", "+33 7 12 34 56 78", "+4915112345678", "0512345678", "+33512345678", "+49123").forEach { interactor.validatePhone(it) }
        interactor.validateEmail("jean@")
        // Updating with a null phone still closes the view and stores no contact.
        interactor.updateContact(FollowupContact.PhoneNumber(null))

        assertEquals(listOf("hidePhoneError", "hidePhoneError", "hidePhoneError", "showInvalidPhone", "showInvalidPhone", "showForeignPhoneError",
            "showInvalidEmail", "closeView"), shown)
        assertEquals(null, flow.userProfile.preferredContact)
    }
}
