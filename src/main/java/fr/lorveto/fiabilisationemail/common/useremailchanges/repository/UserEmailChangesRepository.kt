/*
 * Contract for sending an updated email address with its activation state and mode flag, answering
 * Success or Failure.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges.repository

import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState

interface UserEmailChangesRepository {

    fun updateEmail(
        emailUpdated: String,
        receiverInfoAndOfferStatus: EmailActivationState,
        modificationMode: Boolean
    ): UserEmailChangesResult
}
