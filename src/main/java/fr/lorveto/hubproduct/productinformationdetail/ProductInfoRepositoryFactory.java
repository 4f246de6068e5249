/*
 * Provides a NextStepMapper built by ProductInformationDetailModule.createCardRepository from the
 * data source factory and endpoint resolver.
 */
package fr.lorveto.hubproduct.productinformationdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class ProductInfoRepositoryFactory {
    public static NextStepMapper provideProductInfoRepository(ProductInformationDetailModule module, DataSourceFactory dataSourceFactory, EndpointResolver endpointResolver) {
        // A null mapper from the module throws a NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(module.createCardRepository(dataSourceFactory, endpointResolver));
    }
}
