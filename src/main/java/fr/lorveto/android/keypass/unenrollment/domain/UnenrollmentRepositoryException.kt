package fr.lorveto.android.keypass.unenrollment.domain

import fr.lorveto.android.keypass.sharedkernel.domain.RepositoryException

/**
 * Base type of the exceptions thrown by an unenrollment repository.
 */
open class UnenrollmentRepositoryException : RepositoryException()
