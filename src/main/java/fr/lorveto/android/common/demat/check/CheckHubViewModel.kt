/*
 * The title plus the visibility of each hub section, filled positionally by
 * CheckHubPresenter.loadCheckHub.
 */
package fr.lorveto.android.common.demat.check

data class CheckHubViewModel(
        val title: String,
        val displayCheckScan: Boolean,

        val displayScanBox: Boolean,
        val displayScanHistory: Boolean,
        val displayCheckOrder: Boolean
)
