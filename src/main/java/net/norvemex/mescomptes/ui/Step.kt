/*
 * Holds a step's title resource, its number and an optional accessibility description resource.
 */
package net.norvemex.mescomptes.ui

import androidx.annotation.StringRes

data class Step(
    @StringRes val title: Int,
    val stepNumber: Int,
    @StringRes val contentDescription: Int? = null,
)
