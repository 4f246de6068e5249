package fr.lorveto.android.common.ui.displaymodel

/**
 * A single row of the account screens (header, empty state): its layout and the holder class that binds it, none
 * when the row has no cell of its own.
 */
interface ItemDisplayModel {
    fun getLayoutId(): Int

    fun getViewHolderClass(): Class<out CardViewHolder2<*>>?
}
