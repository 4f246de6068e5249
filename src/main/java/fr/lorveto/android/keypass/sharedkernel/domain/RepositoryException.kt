/*
 * Root unchecked exception for repository errors; the enrollment and user repository hierarchies
 * extend it.
 */
package fr.lorveto.android.keypass.sharedkernel.domain

open class RepositoryException : RuntimeException()
