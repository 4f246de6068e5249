package fr.lorveto.hubproduct.productsubhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubView;

/**
 * Exposes the view held by ProductSubHubScope.
 */
public final class SubHubServiceFactory implements Factory<ProductSubHubView> {
    public static ProductSubHubView provideSubHubService(ProductSubHubScope scope) {
        return Preconditions.checkNotNullFromProvides(scope.getView());
    }
}
