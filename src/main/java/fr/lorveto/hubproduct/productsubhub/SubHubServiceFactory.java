/*
 * Dagger factory exposing the ProductSubHubView of a single ProductSubHubScope. create wraps the
 * scope, and get calls provideSubHubService, which returns scope.getView().
 */
package fr.lorveto.hubproduct.productsubhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubView;

public final class SubHubServiceFactory implements Factory<ProductSubHubView> {
    public final ProductSubHubScope scope;

    public SubHubServiceFactory(ProductSubHubScope scope) {
        this.scope = scope;
    }

    @Override
    public ProductSubHubView get() {
        return provideSubHubService(scope);
    }

    public static SubHubServiceFactory create(ProductSubHubScope scope) {
        return new SubHubServiceFactory(scope);
    }

    public static ProductSubHubView provideSubHubService(ProductSubHubScope scope) {
        // checkNotNullFromProvides throws a NullPointerException if the scope has no view. This
        // static form can be called without a factory instance.
        return Preconditions.checkNotNullFromProvides(scope.getView());
    }
}
