/*
 * Open base for confirm-enrollment repository errors, so callers can catch the failure and
 * technical cases together.
 */
package fr.lorveto.android.keypass.enrollment.domain

import fr.lorveto.android.keypass.sharedkernel.domain.RepositoryException

open class ConfirmEnrollmentRepositoryException : RepositoryException()
