/*
 * Loads contacts from the repository into ConfigurationInMemory, checks typed emails and phone
 * numbers, and stores the chosen preferred contact on the in-memory user profile. Every result is
 * reported through FollowupPresenter. The load, validate and update methods read the defaults that
 * fetchContacts saved.
 */
package fr.lorveto.smartcontestation.configuration.followup.interactor

import fr.lorveto.smartcontestation.common.domain.ContactMethod
import fr.lorveto.smartcontestation.common.domain.SmartContestationUserProfileContact as UserProfileContact
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupContact
import fr.lorveto.smartcontestation.configuration.followup.infrastructure.FollowupPresenter
import fr.lorveto.smartcontestation.configuration.followup.repository.ContactsResult
import fr.lorveto.smartcontestation.configuration.followup.repository.SmartContestationContactsRepository
import java.util.regex.Pattern

class FollowupInteractor(private val inMemory: ConfigurationInMemory,
                         private val presenter: FollowupPresenter,
                         private val repository: SmartContestationContactsRepository) {

    private val emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    fun loadDefaultEmail() {
        // With no default email saved, the Email passed on carries null.
        presenter.showDefaultContact(FollowupContact.Email(inMemory.userProfile.defaultEmail?.emailAddress))
    }

    fun loadDefaultPhone() {
        presenter.showDefaultContact(FollowupContact.PhoneNumber(inMemory.userProfile.defaultPhoneNumber?.phoneNumber))
    }

    // Accepts French mobile numbers (0 then 6/7 on 10 digits, or +33 then 6/7 on 9 digits)
    // and other international numbers of 4 to 15 characters after the two-digit code.
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Spaces are removed first, so "+33 6 12 34 56 78" becomes "+33612345678".
        var formattedPhoneNumber = phoneNumber.replace(" ", "")
        // A leading "+" splits off exactly two characters as the code. For example "+33612345678"
        // gives "33" and "612345678", and "+12025550100" gives "12" and "025550100".
        val (phoneCode, _) = if (formattedPhoneNumber.startsWith("+") && formattedPhoneNumber.length >= 3) {
            val phoneElts = formattedPhoneNumber.substring(1, 3) to formattedPhoneNumber.substring(3)
            formattedPhoneNumber = phoneElts.second
            phoneElts
        } else "" to formattedPhoneNumber
        if (phoneCode.isEmpty() || isFrenchCode(phoneCode)) {
            if (phoneCode.isNotEmpty()) {
                // An explicit +33 needs 9 digits starting with 6 or 7, so "612345678" passes.
                return formattedPhoneNumber.length == 9 && formattedPhoneNumber.first() in listOf('6', '7')
            } else if (formattedPhoneNumber.length != 10 || formattedPhoneNumber.first() != '0' || formattedPhoneNumber.elementAt(1) !in listOf('6', '7')) {
                // Without a code, the number must be 10 characters long, start with '0' and have 6
                // or 7 second. The length test runs first, so first() and elementAt(1) never read
                // a short string.
                return false
            }
        } else if (formattedPhoneNumber.length < 4 || formattedPhoneNumber.length >= 16) {
            // Foreign numbers are checked only for a length of 4 to 15 characters after the code,
            // not for their contents.
            return false
        }
        return true
    }

    fun fetchContacts() {
        val contacts = repository.fetchContacts()
        if (contacts is ContactsResult.Success) {
            inMemory.saveUserProfile(contacts.userContact)
            presenter.showContacts()
        } else if (contacts is ContactsResult.Failure) {
            // On failure a fresh UserProfileContact replaces the stored profile, and contacts are
            // still shown.
            inMemory.saveUserProfile(UserProfileContact())
            presenter.showContacts()
        }
    }

    fun updateContact(inputContact: FollowupContact) {
        val userProfile = inMemory.userProfile
        userProfile.preferredContact = when (inputContact) {
            is FollowupContact.Email -> {
                val email = inputContact.emailAddress
                if (email != inMemory.userProfile.defaultEmail?.emailAddress) {
                    // A new email becomes an EmailContact with a null first argument. A null email
                    // falls back to the default.
                    email?.let { ContactMethod.EmailContact(null, it) } ?: inMemory.userProfile.defaultEmail
                } else inMemory.userProfile.defaultEmail
            }
            is FollowupContact.PhoneNumber -> {
                // A null number skips the let block, so preferredContact becomes null instead of
                // the default.
                inputContact.phoneNumber?.let {
                    (if (it != inMemory.userProfile.defaultPhoneNumber?.phoneNumber) {
                        ContactMethod.PhoneNumberContact(null, it)
                    } else inMemory.userProfile.defaultPhoneNumber) ?: inMemory.userProfile.defaultPhoneNumber
                }
            }
        }
        presenter.finishEditing()
    }

    fun validateEmail(email: String) {
        when {
            // Text equal to the saved default is accepted without running the regex.
            email == inMemory.userProfile.defaultEmail?.emailAddress || emailPattern.matcher(email).matches() -> presenter.clearEmailError()
            else -> presenter.showInvalidEmail()
        }
    }

    fun validatePhone(phoneNumber: String) {
        when {
            // The raw input is compared with the default before any spaces are stripped.
            phoneNumber == inMemory.userProfile.defaultPhoneNumber?.phoneNumber || isValidPhoneNumber(phoneNumber) -> presenter.clearPhoneError()
            // Reached only for invalid numbers. For example "+4412" gets the foreign error, while
            // "+3312" or "0612" gets the invalid-number error.
            !phoneNumber.startsWith("+33") && phoneNumber.startsWith("+") -> presenter.showForeignPhoneError()
            else -> presenter.showInvalidPhone()
        }
    }

    /**
     * Treating an empty code as French sends numbers without a prefix into the French checks.
     */
    fun isFrenchCode(phoneCode: String): Boolean = phoneCode == "33" || phoneCode.isEmpty()

    companion object {

    }
}
