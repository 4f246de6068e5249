/*
 * Holds whether the snapshot screen's alert and order buttons are shown.
 */
package com.melretix.cbmd.snapshot.models

data class SnapshotAlertAndOrderButtonsVm(
    val alertButtonVisible: Boolean,
    val orderButtonVisible: Boolean
)
