/*
 * Read-only view of the authenticated user and session, plus logout. Only the getters of
 * authenticationCredentials and connectionInfos declare BnpNetworkException, so reading those two
 * can fail while the other properties declare nothing. bankId is nullable, and unreadMessageCount
 * and messageCountResult share the MessageCountResult type.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.authentication.entity.ActivationResult
import fr.lorveto.authentication.entity.InfoAccount
import fr.lorveto.authentication.entity.InfoClient
import fr.lorveto.authentication.entity.InfoClientLight
import fr.lorveto.authentication.entity.MoralIdKpi
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AuthenticationRepository {
    val authenticatedUser: InfoClient
    @get:Throws(BnpNetworkException::class)
    val authenticationCredentials: ActivationResult
    val authenticationSession: InfoClientLight
    @get:Throws(BnpNetworkException::class)
    val connectionInfos: List<InfoAccount>
    val connectionItems: List<MoralIdKpi>
    val bankId: Int?
    val isAuthenticated: Boolean

    val unreadMessageCount: MessageCountResult
    val clientTypeResult: ClientTypeResult
    val messageCountResult: MessageCountResult

    fun logout()
}
