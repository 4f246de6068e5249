/*
 * Callback receiving the tip id and the tapped media id from a carousel image card.
 */
package fr.lorveto.tipsection.detail.view

fun interface OnMediaClickListener {
  fun onMediaClick(tipId: Int, mediaId: Int)
}
