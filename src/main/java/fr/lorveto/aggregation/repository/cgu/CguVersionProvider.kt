/*
 * Declares a lookup of a CGU version by key and date, returning a nullable string.
 */
package fr.lorveto.aggregation.repository.cgu

import fr.lorveto.shared.network.exception.NetworkException
import org.threeten.bp.LocalDate

interface CguVersionProvider {

    @Throws(NetworkException::class)
    fun getCguVersion(cguKey: String, date: LocalDate): String?

}
