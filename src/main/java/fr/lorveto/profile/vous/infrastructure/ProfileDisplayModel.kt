/*
 * One profile row: a title and an icon resource id, an optional description id, and the section
 * the row opens.
 */
package fr.lorveto.profile.vous.infrastructure

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import fr.lorveto.profile.vous.interactor.ProfileSection

data class ProfileDisplayModel(
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    @DrawableRes val icon: Int,
    val entryType: ProfileSection,
)
