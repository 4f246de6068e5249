/*
 * Starts settings loading by delegating to the interactor's execute, which decides the view state.
 */
package fr.lorveto.onetrust.mesparametres.infrastructure

import fr.lorveto.onetrust.mesparametres.interactor.SettingsMarketingInteractor

class SettingsFacade(
    private val interactor: SettingsMarketingInteractor
) {
    fun load() {
        interactor.execute()
    }
}
