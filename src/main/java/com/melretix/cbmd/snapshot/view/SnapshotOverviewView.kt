/*
 * Overview callbacks: alert and order button data on success, a nullable exception on failure, or
 * a separate no-internet signal.
 */
package com.melretix.cbmd.snapshot.view

import com.melretix.cbmd.snapshot.models.SnapshotAlertAndOrderButtonsVm
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

interface SnapshotOverviewView {

    fun onDataAvailable(buttonsVm: SnapshotAlertAndOrderButtonsVm)

    fun onError(exception: MarketDataServiceException?)

    fun onNoInternet()
}
