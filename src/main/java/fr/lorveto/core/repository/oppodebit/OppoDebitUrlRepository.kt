/*
 * Contract that builds a URL string from an opposed-debit save configuration.
 */
package fr.lorveto.core.repository.oppodebit

import fr.lorveto.core.entity.oppodebit.OpposedDebitSaveConfiguration

interface OppoDebitUrlRepository {

    fun buildOppoDebitUrl(configuration:  OpposedDebitSaveConfiguration) : String

}
