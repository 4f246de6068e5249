/*
 * Fetches the PortfolioMovementDetailView held by PortfolioMovementDetailModule through getView,
 * exposed only via the static provideMovementDetailInfrastructure.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailView;

public final class MovementDetailInfrastructureFactory implements Factory<PortfolioMovementDetailView> {

    public static PortfolioMovementDetailView provideMovementDetailInfrastructure(PortfolioMovementDetailModule portfolioMovementDetailModule) {
        return checkNotNullFromProvides(portfolioMovementDetailModule.getView());
    }

    @Override
    public PortfolioMovementDetailView get() {
        // Unlike most sibling factories here, this throws IllegalStateException, but the rule is
        // the same: the class has no module, so get() never returns a view.
        throw new IllegalStateException("Use provideMovementDetailInfrastructure directly, this class shouldn't be instantiated");
    }

}
