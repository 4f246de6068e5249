/*
 * Contract for fetching a card's detail as a success or failure result.
 */
package fr.lorveto.soscard.infrastructure.identificationprobleme

interface CardSOSCardDetailRepository {
    fun fetchCardDetail(request: CardSOSCardDetailRequest): CardSOSCardDetailResult
}
