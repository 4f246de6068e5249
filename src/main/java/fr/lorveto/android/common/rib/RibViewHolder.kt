package fr.lorveto.android.common.rib

/**
 * Holds the RIB detail view
 */
class RibViewHolder(val view: RibDetailView) {

}
