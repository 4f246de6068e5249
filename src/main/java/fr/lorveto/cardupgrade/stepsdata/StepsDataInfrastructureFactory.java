/*
 * Provides the steps data view by returning CardUpgradeStepsDataModule.getView.
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package fr.lorveto.cardupgrade.stepsdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.stepsdata.infrastructure.CardUpgradeStepsDataView;

public final class StepsDataInfrastructureFactory {
    public static CardUpgradeStepsDataView provideInfrastructure(CardUpgradeStepsDataModule cardUpgradeStepsDataModule) {
        return Preconditions.checkNotNullFromProvides(cardUpgradeStepsDataModule.getView());
    }
}
