/*
 * Bundles weather state, balance, operations and inbox count; every field is nullable.
 */
package fr.lorveto.shared.entity.offline

data class OfflineWearInfo(
    val weatherState: WeatherState?,
    val balance: OfflineWearBalance?,
    val operations: List<OfflineOperation>?,
    val inboxInfos: Int?
)
