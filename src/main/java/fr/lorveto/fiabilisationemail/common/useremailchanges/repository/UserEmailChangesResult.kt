/*
 * Two outcomes of an email update, returned by UserEmailChangesRepositoryImpl.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges.repository

sealed class UserEmailChangesResult {
    object Success : UserEmailChangesResult()
    object Failure : UserEmailChangesResult()
}
