/*
 * Provides the NextStepMapper that CardComponent.createNextStepActionParser builds from the data
 * source factory and endpoint resolver.
 */
package fr.lorveto.hubproduct.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class CardRepositoryFactory {
    public static NextStepMapper provideCardRepository(CardComponent depends, DataSourceFactory dataSourceFactory, EndpointResolver endpointResolver) {
        // A null parser throws a NullPointerException from checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(depends.createNextStepActionParser(dataSourceFactory, endpointResolver));
    }
}
