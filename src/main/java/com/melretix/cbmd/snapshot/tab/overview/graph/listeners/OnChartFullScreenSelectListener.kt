/*
 * Single-method callback interface that passes no data with the full-screen request.
 */
package com.melretix.cbmd.snapshot.tab.overview.graph.listeners

interface OnChartFullScreenSelectListener {

    fun onFullScreenSelected()

}
