/*
 * Holds the caller's input; the data source turns the flags into Y/N or segment codes.
 */
package fr.bellaren.gtea.common.gteaupdate

data class NotificationGteaUpdateRequest(
    val deviceAppKey: String,
    val receptionNtfApplicationMobile: Boolean,
    val receptionNtfOsNative: Boolean,
    val isSegmentPro: Boolean
)
