package fr.lorveto.android.common.ui.displaymodel

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of the display model lists (DisplayModelAdapter): each subclass binds one model type and declares a
 * static create(ViewGroup) that the adapter calls by reflection.
 */
abstract class CardViewHolder2<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context
        get() = itemView.context

    val resources: Resources
        get() = itemView.resources

    abstract fun bind(model: T)

    /**
     * Called when the adapter recycles the holder; holders that keep listeners or state release them here.
     */
    open fun unbind() {
    }

    companion object {
        /**
         * Inflates a row layout into the list without attaching it.
         */
        @JvmStatic
        fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}
