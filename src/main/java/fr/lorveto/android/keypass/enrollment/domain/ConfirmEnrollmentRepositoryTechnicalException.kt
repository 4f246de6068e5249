/*
 * Technical confirm-enrollment repository error, a sibling of the failure subtype under the same
 * parent.
 */
package fr.lorveto.android.keypass.enrollment.domain

class ConfirmEnrollmentRepositoryTechnicalException : ConfirmEnrollmentRepositoryException()
