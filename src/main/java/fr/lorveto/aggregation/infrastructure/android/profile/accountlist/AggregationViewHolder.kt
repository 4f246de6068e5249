/*
 * Inflates the row that holds the update and delete controls for an aggregation and forwards taps
 * on them to the Listener. bind carries no data, so each call only reattaches the two click
 * handlers.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.accountlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.aggregation.R

class AggregationViewHolder private constructor(private val itemView: View, private val listener: Listener) {

    interface Listener {
        fun onUpdateAggregation()
        fun onDeleteAggregation()
    }

    private var deleteView: View
    private var updateView: View

    init {
        deleteView = itemView.findViewById(R.id.deleteAggregationView)
        updateView = itemView.findViewById(R.id.updateAggregationView)
    }

    fun bind(): View {

        deleteView.setOnClickListener { listener.onDeleteAggregation() }
        updateView.setOnClickListener { listener.onUpdateAggregation() }

        return itemView
    }

    companion object Factory {
        /**
         * Inflates with attachToRoot false, so the returned view is not yet added to the parent
         * and the caller must add it.
         */
        fun create(parent: ViewGroup, listener: Listener): AggregationViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_profile_aggregation, parent, false)
            return AggregationViewHolder(view, listener)
        }
    }
}
