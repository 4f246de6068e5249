package fr.lorveto.android.keypass.unenrollment.domain

/**
 * The [EnrollmentStatusRepository] will throw the exception when the IdAtosStaf parameter is missing
 */
class IdAtosStafNotFoundException : EnrollmentStatusRepositoryException()
