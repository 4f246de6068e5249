/*
 * Provides the catalog view taken from the catalog screen, throwing NullPointerException via
 * checkNotNullFromProvides when it is null.
 */
package fr.lorveto.personalloan.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.catalog.infrastructure.CatalogView;

public final class CatalogInfrastructureFactory {
    public static CatalogView create(CatalogScreen catalogScreen) {
        return Preconditions.checkNotNullFromProvides(catalogScreen.getView());
    }
}
