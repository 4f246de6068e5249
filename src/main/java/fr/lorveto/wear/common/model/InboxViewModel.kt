package fr.lorveto.wear.common.model

/**
 * The unread messages part of WearViewModel (declared nowhere in the first commit; written from
 * WearPresenter.toPrecipitation and DataMapTransformer).
 */
data class InboxViewModel(val isAvailable: Boolean, val count: String?)
