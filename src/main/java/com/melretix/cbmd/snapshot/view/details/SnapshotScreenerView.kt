/*
 * Screener callbacks: one SnapshotScreenerVM on success, a non-null exception on failure, and
 * separate callbacks for no network and no data.
 */
package com.melretix.cbmd.snapshot.view.details

import com.melretix.cbmd.snapshot.viewmodel.SnapshotScreenerVM
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

interface SnapshotScreenerView {

    fun onSnapshotScreenerAvailable(snapshotScreenerVM: SnapshotScreenerVM)

    fun onError(e: MarketDataServiceException)

    fun onNoNetworkAvailable()

    fun onNoDataAvailable()
}
