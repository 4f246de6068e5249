/*
 * Provides the data source for the eligible-to-upgrade cards call, built by
 * EligibleToUpgradeDataSourceProvider; its request type is Unit, so callers supply no request
 * payload.
 */
package fr.lorveto.cardupgrade.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.eligibility.repository.JsonEligibleToUpgradeCardResponse;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

import kotlin.Unit;

public final class CardUpgradeEligibleCardsRepositoryFactory {
  public static DataSource<Unit, JsonEligibleToUpgradeCardResponse> provideEligibleCardsRepository(
      EligibleToUpgradeDataSourceProvider instance, DataSourceFactory responseDataSourceFactory, boolean enabled,
      String baseUrl, MediaHeaderGenerator mediaHeaderGenerator) {
    // The flag, baseUrl and header generator pass through unchanged in declared order; a null data
    // source throws in Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createEligibleToUpgradeDataSource(responseDataSourceFactory, enabled, baseUrl, mediaHeaderGenerator));
  }
}
