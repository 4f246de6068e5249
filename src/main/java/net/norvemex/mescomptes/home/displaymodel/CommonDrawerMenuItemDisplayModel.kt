/*
 * One drawer row: its entry, its spoken description, and a badge text, null by default, shown only
 * when showIndicator is true.
 */
package net.norvemex.mescomptes.home.displaymodel

import net.norvemex.mescomptes.home.BadgeCounter

data class CommonDrawerMenuItemDisplayModel(
        val menuItem: BadgeCounter,
        val contentDescription: String,
        val showIndicator: Boolean,
        val indicatorValue: String? = null
)
