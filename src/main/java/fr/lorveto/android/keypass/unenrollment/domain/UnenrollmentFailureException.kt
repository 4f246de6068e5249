package fr.lorveto.android.keypass.unenrollment.domain

/**
 * The unenroll command repository will throw that exception when the unenrollment fails.
 */
class UnenrollmentFailureException : UnenrollmentRepositoryException()
