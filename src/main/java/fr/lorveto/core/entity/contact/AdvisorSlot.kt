package fr.lorveto.core.entity.contact

import org.threeten.bp.LocalDateTime

/**
 * An available time slot with the advisors available at that time.
 *
 * @property time the available slot time
 * @property availableAdvisors the list of available advisors
 */
data class AdvisorSlot(
    val time: LocalDateTime,
    val availableAdvisors: List<AdvisorComplete>?
)
