/*
 * Builds a ComponentManager from services held by the app-wide component, combined with the
 * caller's Context.
 */
package net.norvemex.mescomptes.main

import android.content.Context
import fr.lorveto.android.common.managers.ComponentManager

object ManagersProvider {

    /**
     * Each call reads the component again and returns a new ComponentManager. Arguments are
     * positional: scope manager, developer callbacks, context, session store, common repository.
     */
    fun create(context: Context): ComponentManager {
        val mainComponent = AppComponentHolder.getComponent()
        val managerScope = mainComponent.getScopeManager()
        val applicationLauncher = mainComponent.getDeveloperCallbacks()
        val sessionRepository = mainComponent.getSessionStore()
        val commonRepository = mainComponent.getCommonRepository()
        return ComponentManager(
                managerScope,
                applicationLauncher,
                context,
                sessionRepository,
                commonRepository
        )
    }

}
