/*
 * Contract for fetching a refusal reason as a success or failure result.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

interface CardSOSReasonRefusalRepository {
    fun fetchReasonRefusal(request: CardSOSReasonRefusalRequest): CardSOSReasonRefusalResult
}
