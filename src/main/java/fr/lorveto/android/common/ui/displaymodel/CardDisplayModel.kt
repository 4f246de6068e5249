package fr.lorveto.android.common.ui.displaymodel

/**
 * A row of a display model list: the layout it is drawn with and the holder class that binds it. The view type is the
 * layout, so rows sharing a layout share their holders.
 */
interface CardDisplayModel {
    val layoutId: Int

    val viewHolderClass: Class<out CardViewHolder2<*>>?

    val viewType: Int
        get() = layoutId
}
