package fr.lorveto.android.common.contact.viewmodel

/**
 * Chat entry of the contact screen for the user's segment: its icon, illustration, title,
 * subtitle and order string ids, and the device flag the presenter computes.
 */
data class ChatEntryViewModel(
    val isTablet: Boolean,
    val iconId: Int,
    val illuId: Int,
    val subtitle: Int,
    val order: Int,
    val title: Int
)
