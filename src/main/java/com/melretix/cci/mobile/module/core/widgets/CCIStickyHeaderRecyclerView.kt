/*
 * Lays out a header view above a vertically scrolling RecyclerView in a vertical linear layout, so
 * the header stays in place while the list scrolls. The header comes either from the headerLayout
 * attribute at construction or from a setHeaderLayout call, and that same call creates the
 * RecyclerView, so it must happen before setAdapter or addItemDecoration. Sort columns in the
 * header are registered through initSortingIndicatorViews. A click on one clears every other
 * registered indicator, toggles the clicked one, and reports its sort value and new mode to the
 * listener.
 */
package com.melretix.cci.mobile.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.widgets.decorator.DividerItemDecoration
import com.melretix.core.widget.InspectableLinearLayout

class CCIStickyHeaderRecyclerView : InspectableLinearLayout {

    /**
     * Created only in setHeaderLayout, whether that is called from init or by the host. Until
     * then, setAdapter and addItemDecoration throw UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    private var headerView: View? = null
    private var sortingChangeListener: SortingChangeListener? = null
    /**
     * Divider resource id from the listDivider attribute, or -1 when the attribute is absent.
     * setHeaderLayout reads it when it adds the divider decoration to the new RecyclerView.
     */
    private var listDividerId: Int = -1
    private val sortingIndicatorViews = mutableListOf<CCISortingIndicatorTextView>()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CCIStickyHeaderRecyclerView)
        val headerLayoutId = typedArray.getResourceId(R.styleable.CCIStickyHeaderRecyclerView_headerLayout, -1)
        // Must be read before setHeaderLayout runs below, because that call builds the divider
        // decoration from listDividerId.
        listDividerId = typedArray.getResourceId(R.styleable.CCIStickyHeaderRecyclerView_listDivider, -1)
        typedArray.recycle()

        if (headerLayoutId != -1) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without attaching, using this only as the source of layout params, because
            // setHeaderLayout adds the view itself as the first child.
            headerView = inflater.inflate(headerLayoutId, this, false)
            headerView?.let {
                setHeaderLayout(it)
            }
        }
    }

    /**
     * Clears every other registered indicator, then toggles the clicked one and returns the mode
     * it moved to, which the click handler passes on to the listener.
     */
    private fun updateSortIndicators(currentSortIndicator: CCISortingIndicatorTextView): CCISortingIndicatorTextView.SortMode {
        sortingIndicatorViews.filter { it != currentSortIndicator }
            .forEach { it.clearSortMode() }
        return currentSortIndicator.toggleSortMode()
    }

    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        recyclerView.adapter = adapter
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(decor)
    }

    fun setSortingChangeListener(listener: SortingChangeListener?) {
        sortingChangeListener = listener
    }

    /**
     * Adding the header before the RecyclerView makes it the first child of this vertical layout,
     * so it sits above the list and does not scroll with it.
     */
    fun setHeaderLayout(headerLayout: View) {
        this.headerView = headerLayout
        addView(headerView)

        recyclerView = RecyclerView(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@CCIStickyHeaderRecyclerView.context, listDividerId))

        }
        addView(recyclerView)
    }


    /**
     * Keys are view ids looked up inside the header, and values are the sort keys reported to the
     * listener; with no header, nothing is registered. Example: a column id mapped to "name" calls
     * onSortChanged("name", newMode) when clicked.
     */
    fun initSortingIndicatorViews(viewIdToSortValueMap: Map<Int, String>) {
        viewIdToSortValueMap.forEach { (viewId, sortValue) ->
            headerView?.let { header ->
                val view: CCISortingIndicatorTextView = header.findViewById(viewId)
                sortingIndicatorViews.add(view)
                view.setOnClickListener {
                    val newSortMode = updateSortIndicators(view)
                    sortingChangeListener?.onSortChanged(sortValue, newSortMode)
                }

            }
        }
    }

    interface SortingChangeListener {
        fun onSortChanged(sortValue: String, sortMode: CCISortingIndicatorTextView.SortMode)
    }

}
