/*
 * Declares the CGU PDF link lookup: a synchronous fetch that yields either the link as a string or
 * a network exception.
 */
package fr.lorveto.demat.subscription.step1.infrastructure

import fr.lorveto.shared.network.exception.NetworkException

interface CguPdfRepository {

    fun fetchResult(): Result

    /**
     * Sealed, so a when over Success and Failure covers every case.
     */
    sealed class Result {
        data class Success(val url: String) : Result()
        data class Failure(val exception: NetworkException) : Result()
    }
}
