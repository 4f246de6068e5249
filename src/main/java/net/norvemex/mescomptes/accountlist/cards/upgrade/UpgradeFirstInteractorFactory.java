/*
 * Dagger provider that supplies the UpgradeConfiguration built by
 * UpgradeInteractorsModule.provideUpgradeInteractor; get() delegates to the static
 * provideInteractor, so generated code can use either form.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration;

public final class UpgradeFirstInteractorFactory implements Factory<UpgradeConfiguration> {
    public final UpgradeInteractorsModule module;

    public UpgradeFirstInteractorFactory(UpgradeInteractorsModule module) {
        this.module = module;
    }

    public static UpgradeFirstInteractorFactory create(UpgradeInteractorsModule module) {
        return new UpgradeFirstInteractorFactory(module);
    }

    /**
     * Calls the module method on every invocation, with no caching here, and throws a
     * NullPointerException if the module returns null.
     */
    public static UpgradeConfiguration provideInteractor(UpgradeInteractorsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUpgradeInteractor());
    }

    @Override
    public UpgradeConfiguration get() {
        return provideInteractor(this.module);
    }
}
