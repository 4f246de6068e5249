/*
 * Callbacks through which CheckHubPresenter shows the hub, loading and errors, and opens the scan
 * screens.
 */
package fr.lorveto.android.common.demat.check

import fr.lorveto.shared.error.ErrorDisplayModel

interface CheckHubView {

    fun showCheckHub(viewModel: CheckHubViewModel)

    fun showLoading()

    fun openScanHistory()

    fun showError(errorModel: ErrorDisplayModel)

    fun openScanBox()

    fun openScanCheck()
}
