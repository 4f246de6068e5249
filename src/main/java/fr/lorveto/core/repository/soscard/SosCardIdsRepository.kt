/*
 * Contract that lists SOS card identifiers as plain strings, with no declared exceptions.
 */
package fr.lorveto.core.repository.soscard

interface SosCardIdsRepository {
    fun getSosCardIds() : List<String>
}
