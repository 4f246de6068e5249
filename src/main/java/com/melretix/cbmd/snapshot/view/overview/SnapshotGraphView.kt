/*
 * Callbacks a graph screen implements to receive raw real-time graph data or graph points, or to
 * learn of no data, a service error or no network.
 */
package com.melretix.cbmd.snapshot.view.overview

import com.melretix.cbmd.widget.graph.GraphView
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.model.business.response.RealTimeGraphDataResponse

interface SnapshotGraphView {
    fun onRealTimeGraphDataAvailable(realTimeGraphData: RealTimeGraphDataResponse)
    /**
     * The array is nullable, so implementers must handle its absence.
     */
    fun onSecurityGraphValueAvailable(securityGraphValue: Array<GraphView.SecurityGraphValue>?)
    fun onNoDataAvailable()
    fun onError(e: MarketDataServiceException)
    fun onNoNetworkAvailable()
}
