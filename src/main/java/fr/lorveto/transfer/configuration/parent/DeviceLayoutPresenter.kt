/*
 * Thin pass-through to ParentView: it sends the device manager's phone flag for layout, shows the
 * provider's authentication error and resets the view on retry.
 */
package fr.lorveto.transfer.configuration.parent

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.managers.DeviceInfoManager

class DeviceLayoutPresenter(
    private val view: ParentView,
    private val deviceManager: DeviceInfoManager,
    private val errorPresenter: ErrorProvider
) {
    fun applyDeviceLayout() = view.setTabletMode(deviceManager.isPhone)

    fun handleError() = view.showError(errorPresenter.authenticationError())

    fun onRetry() = view.resetView()
}
