/*
 * Dagger provider for UpgradeConfirmation: each get() call runs
 * UpgradeInteractorsModule.provideUpgradeEligibilityInteractor through the static
 * provideInteractor and returns that result.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.card.upgrade.UpgradeConfirmation;

public final class UpgradeSecondInteractorFactory implements Factory<UpgradeConfirmation> {
    public final UpgradeInteractorsModule module;

    public UpgradeSecondInteractorFactory(UpgradeInteractorsModule module) {
        this.module = module;
    }

    public static UpgradeSecondInteractorFactory create(UpgradeInteractorsModule module) {
        return new UpgradeSecondInteractorFactory(module);
    }

    /**
     * A null result from the module is rejected with a NullPointerException, so callers never
     * receive null.
     */
    public static UpgradeConfirmation provideInteractor(UpgradeInteractorsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUpgradeEligibilityInteractor());
    }

    @Override
    public UpgradeConfirmation get() {
        return provideInteractor(this.module);
    }
}
