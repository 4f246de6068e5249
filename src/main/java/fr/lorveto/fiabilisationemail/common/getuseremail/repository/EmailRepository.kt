/*
 * Contract for loading the user's profile kind, email data and email solicitation state.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

interface EmailRepository {

    fun loadProfile(): ProfileResult

    fun fetchResult(): GetUserEmailResult

    fun solicitationState(): SolicitationResult
}
