/*
 * Outcome holding parsed user email data on success, or Empty without data.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail.repository

sealed class GetUserEmailResult {
    data class Success(val userEmailXmlData: UserEmailXmlData) : GetUserEmailResult()
    object Empty : GetUserEmailResult()
}
