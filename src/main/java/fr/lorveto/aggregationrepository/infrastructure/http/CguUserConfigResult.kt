/*
 * Success carries the fetched config; Empty stands for a fetch that produced none.
 */
package fr.lorveto.aggregationrepository.infrastructure.http

sealed class CguUserConfigResult {
    data class Success(val cguUserConfig: CguUserConfig) : CguUserConfigResult()
    object Empty : CguUserConfigResult()
}
