package fr.lorveto.hubproduct.productsubhub;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubView;

/**
 * Exposes the view held by ProductSubHubScope.
 */
public final class SubHubServiceFactory implements b<ProductSubHubView> {
    public static ProductSubHubView provideSubHubService(ProductSubHubScope scope) {
        return c.e(scope.getView());
    }
}
