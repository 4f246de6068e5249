package com.melretix.cbmd.snapshot.view.overview

import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM

interface SnapshotOrderInfoView {

    /**
     * Called when snapshot order info value is available
     * @param securityInformationVM snapshot order info value
     */
    fun onSnapshotOrderInfoAvailable(securityInformationVM: SecurityInformationVM?)

    /**
     * Called when snapshot order info value is not available
     */
    fun onSnapshotOrderInfoError()

    /**
     * @param tabPosition tab position
     * Opens snapshot detail view at given tab position
     */
    fun onNavigateToSnapshotDetails(tabPosition: Int)
}
