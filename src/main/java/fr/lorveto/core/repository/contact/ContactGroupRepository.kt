/*
 * Contract that fetches the list of AttendanceDay entries, failing with BnpNetworkException.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AttendanceDay
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactGroupRepository {
    @Throws(BnpNetworkException::class)
    fun fetchGroups(): List<AttendanceDay>
}
