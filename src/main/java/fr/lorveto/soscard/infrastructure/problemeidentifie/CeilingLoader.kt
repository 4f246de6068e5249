/*
 * Contract that turns a ceiling request into a CardSOSCeilingResult.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

interface CeilingLoader {
    fun resolveCeiling(request: CardSOSCeilingRequest): CardSOSCeilingResult
}
