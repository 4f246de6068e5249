/*
 * Profile data with a raw status string and its resolved enum.
 */
package fr.lorveto.keypass.rewrite.domain.model

data class TaProfileModel(
    val seaId: String,
    val pendingTxCount: String,
    val profileName: String,
    val deviceName: String,
    val statusValue: String
) {
    /**
     * Matched ignoring case, so unknown text gives null.
     */
    val status: TaProfileStatus? =
        TaProfileStatus.getStatuses().firstOrNull { it.value.equals(statusValue, true) }
}
