package com.melretix.cbmd.snapshot.presenter.overview

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.view.overview.SnapshotLandscapeGraphView

/**
 * Holds the landscape graph view only; it loads no data and starts no task.
 */
class SnapshotLandscapeGraphPresenter : Presenter<SnapshotLandscapeGraphView> {

    private var snapshotGraphView: SnapshotLandscapeGraphView? = null

    // Call when View will be destroyed
    override fun onViewDestroyed() {
        snapshotGraphView = null
    }

    // Call when View will be hidden
    override fun onViewHidden() {
        super.onViewHidden()
    }

    // Call when View will be visible
    override fun onViewVisible() {
        super.onViewVisible()
    }

    override fun onTakeView(view: SnapshotLandscapeGraphView) {
        snapshotGraphView = view
    }
}
