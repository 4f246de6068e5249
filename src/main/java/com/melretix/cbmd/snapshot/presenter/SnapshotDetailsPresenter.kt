/*
 * Presenter that only attaches and detaches a snapshot details view, holding the view while
 * attached and dropping it when the view is destroyed.
 */
package com.melretix.cbmd.snapshot.presenter

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.view.SnapshotDetailsView

class SnapshotDetailsPresenter() : Presenter<SnapshotDetailsView> {

    private var snapshotDetailsView: SnapshotDetailsView? = null

    override fun onViewDestroyed() {
        snapshotDetailsView = null
    }

    override fun onTakeView(view: SnapshotDetailsView) {
        this.snapshotDetailsView = view
    }
}
