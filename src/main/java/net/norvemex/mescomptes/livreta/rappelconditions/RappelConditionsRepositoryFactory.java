/*
 * Builds the NextStepMapper by passing the data source factory and then the product card endpoint
 * resolver to the component's createRepository. A null result throws NullPointerException from
 * Dagger's provides check.
 */
package net.norvemex.mescomptes.livreta.rappelconditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class RappelConditionsRepositoryFactory {
    public static NextStepMapper provideRepository(RappelConditionsComponent rappelConditionsComponent, DataSourceFactory dataSourceFactory, EndpointResolver productCardEndpointResolver) {
        return Preconditions.checkNotNullFromProvides(rappelConditionsComponent.createRepository(dataSourceFactory, productCardEndpointResolver));
    }
}
