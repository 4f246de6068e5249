/*
 * Contract for obtaining a CardLocation, which may fail with UtilityException.
 */
package fr.lorveto.core.util

import fr.lorveto.core.entity.soscard.CardLocation

interface LocationProvider {
    @Throws(UtilityException::class)
    fun getLocation(): CardLocation
}
