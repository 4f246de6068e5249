/*
 * Outcome of a contacts fetch: either the user's profile contact or the network exception that
 * prevented getting it.
 */
package fr.lorveto.smartcontestation.configuration.followup.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.domain.SmartContestationUserProfileContact as UserProfileContact

sealed class ContactsResult {
    data class Success(val userContact: UserProfileContact): ContactsResult()
    data class Failure(val exception: BnpNetworkException): ContactsResult()
}
