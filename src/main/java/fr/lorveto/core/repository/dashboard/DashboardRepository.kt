/*
 * Contract for loading and saving a user's list of WidgetConfiguration entries.
 */
package fr.lorveto.core.repository.dashboard

import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import fr.lorveto.shared.entity.user.User

interface DashboardRepository {

    /**
     * Load and save each fail with their own Throwable subclass, so callers catch them separately.
     */
    @Throws(DashboardLoadException::class)
    fun load(user: User): List<WidgetConfiguration>

    @Throws(DashboardSaveException::class)
    fun save(user: User, data: List<WidgetConfiguration>)
}
