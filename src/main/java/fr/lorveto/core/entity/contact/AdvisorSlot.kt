package fr.lorveto.core.entity.contact

import org.threeten.bp.g

/**
 * An available time slot with the advisors available at that time.
 *
 * @property time the available slot time
 * @property availableAdvisors the list of available advisors
 */
data class AdvisorSlot(
    val time: g,
    val availableAdvisors: List<AdvisorComplete>?
)
