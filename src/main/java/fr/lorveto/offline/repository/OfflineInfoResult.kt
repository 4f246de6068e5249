/*
 * Represents the outcome of an offline-information request: message infos, empty, or unavailable.
 */
package fr.lorveto.offline.repository

import fr.lorveto.shared.entity.offline.MessageInfos

sealed interface OfflineInfoResult {

    data class BnpOfflineInfoData(val data: MessageInfos) : OfflineInfoResult

    object Empty : OfflineInfoResult

    object Unavailable : OfflineInfoResult

}
