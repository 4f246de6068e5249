/*
 * Technical subtype of UserRepositoryException, which callers can tell apart from the not-found
 * case by its type.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

class UserRepositoryTechnicalException : UserRepositoryException()
