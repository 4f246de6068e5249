package fr.lorveto.aggregationrepository.infrastructure.http

/**
 * Success carries the selected CGU version; Empty means none could be obtained.
 */
sealed class LastBnpCguVersionResult {
    data class Success(val lastAggregationBnpCguVersion: CguBnpVersion) : LastBnpCguVersionResult()
    object Empty : LastBnpCguVersionResult()
}
