/*
 * Open base for user repository errors, grouping the not-found and technical subtypes under
 * RepositoryException.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

open class UserRepositoryException : RepositoryException()
