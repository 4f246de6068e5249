package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

class PhoneNumberStatusInteractor(
    private val phoneNumberStatusRepository: PhoneNumberSessionRepository
)  {

    /**
     * Loads again on every read, with no caching.
     */
    val phoneNumberStatus : PhoneNumberInfo?
        get() {
            // Null means either that no info exists or that the network call threw
            // BnpNetworkException; callers cannot tell these apart. Other exceptions still
            // propagate.
            var phoneNumberInfo: PhoneNumberInfo? = null
            // Catch exception if backend failed
            try {
                phoneNumberInfo = phoneNumberStatusRepository.loadInfo()
            } catch (e: BnpNetworkException){
                // exception during getting phone number info is ignored, null is returned
            }
            return phoneNumberInfo
        }

}
