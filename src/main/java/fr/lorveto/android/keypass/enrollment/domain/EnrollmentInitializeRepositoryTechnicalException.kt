/*
 * Technical initialize-enrollment repository error, a sibling of the failure subtype under the
 * same base.
 */
package fr.lorveto.android.keypass.enrollment.domain

class EnrollmentInitializeRepositoryTechnicalException : EnrollmentInitializeRepositoryException()
