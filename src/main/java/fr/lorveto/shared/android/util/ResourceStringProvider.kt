package fr.lorveto.shared.android.util

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A class that provides strings from resources.
 */
class ResourceStringProvider(
    private val resources: Resources
) {
    /**
     * Returns the localized string for the given resource ID.
     * @param resourceId The ID of the string resource.
     * @return The localized string.
     */
    fun getString(@StringRes resourceId: Int): String {
        // An unknown resource ID makes Resources throw NotFoundException rather than return a
        // fallback.
        return resources.getString(resourceId)
    }

    /**
     * Returns the localized string for the given resource ID with formatting.
     * @param resourceId The ID of the string resource.
     * @param formatArgs The format arguments to apply to the string.
     * @return The localized string with formatting applied.
     */
    fun getFormattedString(@StringRes resourceId: Int, vararg formatArgs: Any): String {
        // The spread operator passes each argument separately; without it the whole array would
        // become a single format argument.
        return resources.getString(resourceId, *formatArgs)
    }
}
