/*
 * Forwards each screen action unchanged to the interactor: load becomes loadSettings, and
 * updateAdhesion passes its flag straight through. Nothing is returned, because results travel on
 * through the interactor's presenter.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure

import fr.lorveto.android.common.profile.instanttransfer.settings.interactor.InstantTransferSettingsInteractor

class InstantTransferSettingsInputImpl(private val instantTransferSettingsInteractor: InstantTransferSettingsInteractor) : InstantTransferSettingsInput {
    override fun load() {
        instantTransferSettingsInteractor.loadSettings()
    }

    override fun updateAdhesion(activated: Boolean) {
        instantTransferSettingsInteractor.updateAdhesion(activated)
    }

}
