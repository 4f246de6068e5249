/*
 * Describes one onboarding page entirely by resource ids, plus a flag that says whether the page
 * shows the access-account button.
 */
package net.norvemex.mescomptes.onboarding

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * As in any data class, equality compares all seven fields.
 */
data class OnBoardingViewModel (@DrawableRes val logo: Int,
                                @StringRes val title: Int,
                                @ColorRes val titleColor: Int,
                                @StringRes val description: Int,
                                @ColorRes val descriptionColor: Int,
                                @ColorRes val backgroundColor: Int,
                                val accessAccount: Boolean)
