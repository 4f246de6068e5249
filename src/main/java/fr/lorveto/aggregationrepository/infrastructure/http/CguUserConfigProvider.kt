/*
 * Exposes one call that returns the CGU user configuration as a Success or Empty result.
 */
package fr.lorveto.aggregationrepository.infrastructure.http

interface CguUserConfigProvider {
    fun getCguUserConfig(): CguUserConfigResult
}
