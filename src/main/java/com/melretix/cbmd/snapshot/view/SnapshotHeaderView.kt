/*
 * Callbacks for the header: a progress and error state, the security information, and text updates
 * for price, performance and date. The date update also says whether it came from a tap and which
 * GraphType applies.
 */
package com.melretix.cbmd.snapshot.view

import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.cbmd.widget.graph.utils.GraphType

interface SnapshotHeaderView {

    fun onShowHeaderProgressBar()

    fun onShowHeaderErrorMessage()

    fun onHideHeaderProgressBar()

    fun onShowHeaderData(securityInformation: SecurityInformationVM?)

    fun onUpdateHeaderDetails(price: String?, perfPercent: String, perfPrice: String, date: String)

    fun onUpdateDateHeader(date: String?, isTapped: Boolean, graphType: GraphType)
}
