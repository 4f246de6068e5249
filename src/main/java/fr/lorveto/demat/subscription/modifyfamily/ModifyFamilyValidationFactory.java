/*
 * Builds the SessionValidator used by the modify-family flow from a cache manager, data source
 * factory and error reporter. It does so through ModifyFamilyComponents.createValidationController
 * and throws NullPointerException rather than returning null.
 */
package fr.lorveto.demat.subscription.modifyfamily;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidator;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ModifyFamilyValidationFactory {

    public static SessionValidator create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(ModifyFamilyComponents.createValidationController(cacheManager, dataSourceFactory, errorReporter));
    }
}
