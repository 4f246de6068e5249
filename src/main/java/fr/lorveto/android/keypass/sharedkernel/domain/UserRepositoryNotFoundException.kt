/*
 * Not-found subtype of UserRepositoryException, which callers can catch separately from the
 * technical subtype.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

class UserRepositoryNotFoundException : UserRepositoryException()
