/*
 * Declares how errors become an ErrorDisplayModel, either from a possibly null throwable or from
 * one factory per fixed category.
 */
package fr.lorveto.core.common

import fr.lorveto.shared.error.ErrorDisplayModel

interface ErrorProvider {
    fun toError(exception: Throwable?): ErrorDisplayModel
    fun networkError(): ErrorDisplayModel
    fun timeoutError(): ErrorDisplayModel
    fun serverError(): ErrorDisplayModel
    /**
     * Only this factory takes an argument, the failing service's name.
     */
    fun serviceError(serviceName: String): ErrorDisplayModel
    fun authenticationError(): ErrorDisplayModel
    fun forbiddenError(): ErrorDisplayModel
    fun notFoundError(): ErrorDisplayModel
    fun unknownError(): ErrorDisplayModel
    fun connectionError(): ErrorDisplayModel
    fun validationError(): ErrorDisplayModel
}
