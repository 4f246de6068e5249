/*
 * Open base for initialize-enrollment repository errors; being a RepositoryException, generic
 * repository handlers catch it too.
 */
package fr.lorveto.android.keypass.enrollment.domain

import fr.lorveto.android.keypass.sharedkernel.domain.RepositoryException

open class EnrollmentInitializeRepositoryException : RepositoryException()
