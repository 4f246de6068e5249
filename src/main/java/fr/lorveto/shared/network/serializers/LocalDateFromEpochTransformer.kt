package fr.lorveto.shared.network.serializers

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * This epoch transformer handles LocalDate rather than Instant only. Beware of offsets, your zoneId parameter
 * will be required to humanize your data, as well as your user's local zone id to display it.
 */
class LocalDateFromEpochTransformer(private val zoneId: ZoneId) {

    /**
     * The date depends on zoneId: epoch 0 is 1970-01-01 in UTC but 1969-12-31 in a zone behind
     * UTC.
     */
    fun transform(epochMillis: Long): LocalDate = Instant
            .ofEpochMilli(epochMillis)
            .atZone(zoneId)
            .toLocalDate()
}
