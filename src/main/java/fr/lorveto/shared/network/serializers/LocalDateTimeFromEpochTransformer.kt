package fr.lorveto.shared.network.serializers

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * This epoch transformer handles LocalDateTime rather than Instant only. The given zoneId decides
 * the resulting local date and time.
 */
class LocalDateTimeFromEpochTransformer(private val zoneId: ZoneId) {

    /**
     * The same instant gives different wall times per zone, e.g. epoch 0 is 00:00 in UTC and 01:00
     * in Europe/Paris.
     */
    fun transform(epochMillis: Long): LocalDateTime = Instant
            .ofEpochMilli(epochMillis)
            .atZone(zoneId)
            .toLocalDateTime()
}
