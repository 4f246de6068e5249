/*
 * Holds a color resource, display text and icon id for one message.
 */
package fr.lorveto.kyc.ipe.personalinfo.infrastructure

import androidx.annotation.ColorRes

data class PersonalInfoViewModel(
        @ColorRes val color: Int,
        val value: String,
        val icon: Int)
