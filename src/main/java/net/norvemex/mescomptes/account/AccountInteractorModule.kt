/*
 * Builds QuickActionsConfig from one FeatureFlipper, which is passed directly and also used to
 * create the HomeEntriesProvider it receives.
 */
package net.norvemex.mescomptes.account

import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.shared.featureflipper.FeatureFlipper

class AccountInteractorModule {

    fun provideAccountInteractor(featureFlipper: FeatureFlipper): QuickActionsConfig =
        QuickActionsConfig(featureFlipper, HomeEntriesProvider.create(featureFlipper))
}
