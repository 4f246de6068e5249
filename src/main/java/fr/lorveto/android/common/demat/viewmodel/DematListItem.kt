package fr.lorveto.android.common.demat.viewmodel

/**
 * Marker interface with no members, used as the element type inside DematAllByDateViewModel.
 */
interface DematListItem
