/*
 * Wraps a horizontal tab selector in a full-width strip 60dp tall that shows an array of titles as
 * tabs. When the user picks a different tab, it posts a tab-change event on the app event bus.
 * Titles come either from android:entries in XML or from a later setSelectorTitles call; both
 * paths inflate the selector layout, size its tabs from the display width and attach an adapter.
 * The widget listens to its own selector, keeps the selected tab as a 1-based number and maps it
 * back to a 0-based title index when building the event. setCurrentTab, setOnTabSelectionListener
 * and setTitle leave the selector alone until one of those setup paths has run.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import com.melretix.cci.mobile.module.core.CCConfig
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent
import com.melretix.cci.mobile.module.core.service.common.events.overview.MarketOverviewSelectorTabChangeEvent
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView

class MarketOverviewSelectorWidget : LinearLayout, HorizontalTabSelector.OnTabSelectedListener {

    /**
     * Holds the last event posted from onTabSelected; null until the first tab change.
     */
    private var leverageEvent: CCIEvent? = null

    /**
     * Builds no selector; tabs appear only after setSelectorTitles.
     */
    constructor(context: Context) : super(context)

    /**
     * 1-based number of the selected tab; starting at 1 means the first tab counts as already
     * selected.
     */
    private var currentTab = 1

    private var overview_Titles: Array<String>? = null
    private var mainView: View? = null
    private var tabSelector: HorizontalTabSelector? = null

    /**
     * Returns the width of the default display in pixels, e.g. 1080 on a phone 1080 pixels wide,
     * and tab widths are derived from it.
     */
    private fun getDisplayWidth(): Int {

        val dm = DisplayMetrics()
        val systemService = context.getSystemService(Context.WINDOW_SERVICE)
        val wm = systemService as WindowManager
        wm.getDefaultDisplay().getMetrics(dm)

        val width = dm.widthPixels
        return width
    }

    /**
     * tabNr is 1-based, so the event carries the title and index at tabNr - 1; for tabNr 3 it
     * sends titles[2] and index 2. Titles must be set and tabNr must lie in 1..titles size.
     * Reselecting the current tab posts nothing.
     */
    override fun onTabSelected(tabNr: Int) {
        if (currentTab != tabNr) {

            val event = MarketOverviewSelectorTabChangeEvent(
                    overview_Titles!!.get(tabNr - 1),
                    tabNr - 1, id)

            currentTab = tabNr
            val lBundle = Bundle()
            // The tab-change event travels inside a Bundle under this key, wrapped in a bus event
            // named for the leverage module.
            lBundle.putSerializable("leverage_bundle_id", event)
            leverageEvent = CCIEvent("module.leverage.onTabClick", lBundle)
            CCIEventBus.post(leverageEvent!!)
        }
    }

    /**
     * Takes a 0-based index and stores it as 1-based before passing it on, so index 0 selects tab
     * 1; because currentTab is stored first, a matching onTabSelected callback would post no
     * event.
     */
    fun setCurrentTab(tabNr: Int, isAnimationRequired : Boolean) {
        if (tabSelector != null) {
            currentTab = tabNr + 1
            tabSelector!!.setCurrentTab(currentTab, isAnimationRequired)
        }
    }

    fun setOnTabSelectionListener(listener: HorizontalTabSelector.OnTabSelectedListener) {
        if (tabSelector != null) {
            tabSelector!!.setOnTabSelectedListener(listener)
        }
    }

    /**
     * Stores the titles and builds the selector from scratch: it sizes this widget, inflates the
     * selector layout, registers as the selector's listener, sets tab widths and attaches the
     * adapter.
     */
    fun setSelectorTitles(Titles: Array<String>) {

        this.overview_Titles = Titles

        // 60dp converted to pixels
        val r = context!!.resources
        // At density 2.0 this gives 120 pixels.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, r.displayMetrics).toInt()

        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px)
        mainView = LayoutInflater.from(context).inflate(R.layout.market_overview_selector_view, null)

        tabSelector = mainView!!.findViewById<View>(R.id.market_overview_selector_horizontalTabSelector) as HorizontalTabSelector
        tabSelector!!.setOnTabSelectedListener(this)


        // On a display 1080 pixels wide a tab is 270 pixels on tablets and 720 pixels on phones,
        // so about one and a half phone tabs fit on screen.
        if (CCConfig.isTablet)
            tabSelector!!.setTabWidthInPixel(getDisplayWidth() / 4f)
        else
            tabSelector!!.setTabWidthInPixel(getDisplayWidth() / 1.5f)


        val adapter = MarketOverviewSelectorAdapter(this.context, R.layout.market_overview_selector_tab_item, Titles)
        tabSelector!!.setAdapter(adapter)
        // Adding MarketOverviewSelectorView inside this widget
        addView(mainView)
    }

    /**
     * Replaces the titles used by onTabSelected at once, but swaps the selector's adapter only if
     * the selector already exists.
     */
    fun setTitle(Titles: Array<String>) {
        overview_Titles = Titles
        if (tabSelector != null) {
            val adapter = MarketOverviewSelectorAdapter(this.context, R.layout.market_overview_selector_tab_item, Titles)
            tabSelector!!.setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the selector only when android:entries is set; otherwise tabSelector stays null until
     * setSelectorTitles. The TypedArray is recycled on both paths, even when setup throws.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MarketOverviewSelectorWidget)
        val entries = a.getTextArray(R.styleable.MarketOverviewSelectorWidget_android_entries)

        if (entries != null) {
            overview_Titles = Array(entries.size) { entries[it].toString() }

            try {
                if (overview_Titles == null) {
                    throw IllegalArgumentException("android:entries attribute not set")
                }

                // 60dp converted to pixels
                val r = this.context!!.resources
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, r.displayMetrics).toInt()

                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px)
                mainView = LayoutInflater.from(this.context).inflate(R.layout.market_overview_selector_view, null)

                tabSelector = mainView!!.findViewById<View>(R.id.market_overview_selector_horizontalTabSelector) as HorizontalTabSelector
                tabSelector!!.setOnTabSelectedListener(this)


                // Phone tabs here are half the display width, e.g. 540 of 1080 pixels, while
                // setSelectorTitles uses two-thirds.
                if (CCConfig.isTablet)
                    tabSelector!!.setTabWidthInPixel(getDisplayWidth() / 4f)
                else
                    tabSelector!!.setTabWidthInPixel(getDisplayWidth() / 2f)


                val adapter = MarketOverviewSelectorAdapter(this.context, R.layout.market_overview_selector_tab_item, overview_Titles!!)
                tabSelector!!.setAdapter(adapter)
                addView(mainView)
            } finally {
                a.recycle()
            }
        } else {
            a.recycle()
        }
    }

    /**
     * Builds no selector; titles must come from setSelectorTitles.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Keeps its own titles array and answers count and items from it, not from ArrayAdapter's
     * internal list, which stays empty.
     */
    inner class MarketOverviewSelectorAdapter(context: Context, resource: Int, private val titles: Array<String>) : ArrayAdapter<String>(context, resource) {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            // Check if an existing view is being reused, otherwise inflate the view
            var convertView = convertView

            val viewHolder: ViewHolder // view lookup cache stored in tag

            // The holder caches the title view in the tag, so a reused row skips findViewById.
            if (convertView == null) {

                // If there's no view to re-use, inflate a brand new view
                val inflater = LayoutInflater.from(context)
                viewHolder = ViewHolder()
                convertView = inflater.inflate(R.layout.market_overview_selector_tab_item, parent)
                viewHolder.titleView = convertView!!.findViewById<View>(R.id.market_overview_selector_title) as CCITextView
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as MarketOverviewSelectorWidget.ViewHolder
            }


            viewHolder.titleView!!.setText(titles[position])


            return convertView
        }

        override fun notifyDataSetChanged() {
            super.notifyDataSetChanged()
        }

        // Throws for a position outside the titles array.
        override fun getItem(position: Int): String? {
            return titles[position]
        }
    }

    inner class ViewHolder {
        internal var titleView: CCITextView? = null
    }

}
