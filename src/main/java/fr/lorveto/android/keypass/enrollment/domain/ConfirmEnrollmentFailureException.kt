/*
 * Confirm-enrollment failure error, catchable through its ConfirmEnrollmentRepositoryException
 * parent.
 */
package fr.lorveto.android.keypass.enrollment.domain

class ConfirmEnrollmentFailureException : ConfirmEnrollmentRepositoryException()
