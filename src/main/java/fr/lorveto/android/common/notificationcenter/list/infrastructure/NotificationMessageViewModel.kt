/*
 * Display-ready fields for one notification row, with text already localized and formatted and the
 * category icon given as a drawable resource id.
 */
package fr.lorveto.android.common.notificationcenter.list.infrastructure

import androidx.annotation.DrawableRes

data class NotificationMessageViewModel(
    val id: String,
    val categoryName: String,
    @DrawableRes val categoryImage: Int,
    val subject: String,
    val date: String,
    val subjectA11Y: String,
    val isRead: Boolean
)
