/*
 * One media entry, pairing its id with the URL to load.
 */
package fr.lorveto.tipsection.fullsizemedia.domain

data class FullSizeMediaItem(val id: Int, val url: String)
