package com.melretix.cci.mobile.module.core.service.common.events.overview

import com.melretix.cci.mobile.module.core.service.common.events.Event

import java.io.Serializable

/**
 * Event launched when a tab is selected in the market overview.
 */
class MarketOverviewSelectorTabChangeEvent
/**
 * Constructor of the Event for the Tab selection callback.
 *
 * @param tabName
 * name of the selector tab
 * @param position
 * position of the selected tab
 * @param controllId
 * ID of the control
 */
(tabName: String, position: Int, controllId: Int) : Event<MarketOverviewSelectorTabChangeEvent.MarketOverviewTabChangeArgs>, Serializable {

    val marketOverviewTabChangeArgs: MarketOverviewTabChangeArgs

    override fun getData(): MarketOverviewTabChangeArgs {
        return marketOverviewTabChangeArgs
    }

    init {
        // Tab name, position and control ID are stored as given, without range checks.
        marketOverviewTabChangeArgs = MarketOverviewTabChangeArgs(tabName, position, controllId)
    }

    // Setters are internal, so after creation only code in the same module can change these
    // values.
    inner class MarketOverviewTabChangeArgs internal constructor(tabName: String, position: Int, controllId: Int) : Serializable {
        var controllId: Int = controllId
            internal set
        var tabName: String = tabName
            internal set
        var position: Int = position
            internal set
    }
}
