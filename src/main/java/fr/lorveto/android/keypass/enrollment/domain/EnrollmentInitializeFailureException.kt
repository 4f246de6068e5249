/*
 * Initialize-enrollment failure error, catchable through EnrollmentInitializeRepositoryException
 * along with its technical sibling.
 */
package fr.lorveto.android.keypass.enrollment.domain

class EnrollmentInitializeFailureException : EnrollmentInitializeRepositoryException()
