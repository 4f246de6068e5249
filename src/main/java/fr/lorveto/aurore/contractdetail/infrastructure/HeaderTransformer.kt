/*
 * Builds section headers by resolving a string resource id to text through Android Resources; an
 * unknown id throws.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

import android.content.res.Resources
import androidx.annotation.StringRes

class HeaderTransformer(
    private val resources: Resources
) {
    fun toHeader(
        @StringRes titleId: Int
    ): DisplayItem.Header = DisplayItem.Header(resources.getString(titleId))
}
