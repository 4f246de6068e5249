package fr.lorveto.android.keypass.unenrollment.domain

/**
 * The enrollment status repository will throw this exception while it fails any operations on a technical side.
 */
class EnrollmentStatusRepositoryTechnicalException : EnrollmentStatusRepositoryException()
