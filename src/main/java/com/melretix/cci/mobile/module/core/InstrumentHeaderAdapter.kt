/*
 * Shows each header string in a reusable row view, highlighting once the row that matches a given
 * default header.
 */
package com.melretix.cci.mobile.module.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melretix.cbmd.widget.StateAwareLinearLayout
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView

class InstrumentHeaderAdapter(context: Context, private val headers: List<String>, private var defaultHeader: String?) : ArrayAdapter<String>(context, R.layout.instrument_header_items, headers) {
    /**
     * Row that was highlighted as the default; null until getView meets a matching header.
     */
    var defaultView: StateAwareLinearLayout? = null
        private set

    private class ViewHolder {
        internal var headerText: CCITextView? = null
    }

    override fun getCount(): Int {
        return headers.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: ViewHolder?
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.instrument_header_items, parent, false)
            holder = ViewHolder()
            holder.headerText = view!!.findViewById<View>(R.id.instrument_header_name) as CCITextView
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        // The row layout's root must be a StateAwareLinearLayout, or this cast fails.
        val staLayout = view as StateAwareLinearLayout
        if (defaultHeader != null) {
            // The match ignores case, so a default of "equity" matches the header "Equity".
            if (defaultHeader!!.equals(headers[position], ignoreCase = true)) {
                staLayout.changeState(1)
                defaultView = staLayout
                holder.headerText!!.changeState(1)
                // Once a match is found, the default is overwritten, so later rows are compared
                // against the new value instead.
                defaultHeader = ""
            }
        }
        holder.headerText!!.text = headers[position]
        return view

    }
}
