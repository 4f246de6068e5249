package fr.lorveto.android.keypass.unenrollment.domain

/**
 * An Unenroll repository will throw this exception while it fails on a technical side.
 */
class UnenrollmentRepositoryTechnicalException : UnenrollmentRepositoryException()
