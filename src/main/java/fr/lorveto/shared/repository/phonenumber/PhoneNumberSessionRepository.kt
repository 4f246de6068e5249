/*
 * Phone number session access. loadInfo fetches current info and may throw NetworkException,
 * result exposes the latest PhoneNumberResult, and getPendingStatus returns null when no status is
 * pending.
 */
package fr.lorveto.shared.repository.phonenumber

import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.NetworkException

interface PhoneNumberSessionRepository {
    /**
     * Load information about the current phone number.
     */
    @Throws(NetworkException::class)
    fun loadInfo(): PhoneNumberInfo
    fun clear()

    fun getPendingStatus(): PhoneStatus?

    val result: PhoneNumberResult
}
