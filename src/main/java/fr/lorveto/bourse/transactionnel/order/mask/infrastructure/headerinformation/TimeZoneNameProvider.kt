/*
 * Gives the short standard-time display name of the device's default time zone.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation

class TimeZoneNameProvider {

    fun getDefaultTimeZoneName(): String =
        java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT)
}
