/*
 * Exposes one call that returns the selected BNP CGU version as a Success or Empty result.
 */
package fr.lorveto.aggregationrepository.infrastructure.http

interface LastBnpCguVersionProvider {
    fun getLastBnpCguVersion(): LastBnpCguVersionResult
}
