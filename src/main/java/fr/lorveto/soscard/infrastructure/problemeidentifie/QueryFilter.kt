/*
 * Contract for resetting and filtering a list of strings against a query.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

interface QueryFilter {
    fun reset()
    fun filter(data: List<String>, query: String): List<String>
}
