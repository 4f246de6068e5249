package fr.lorveto.cardupgrade.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.eligibility.repository.JsonCardUpgradeEligibilityRequest;
import fr.lorveto.cardupgrade.eligibility.repository.JsonCardUpgradeEligibilityResponse;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

public final class CardUpgradeEligibilityRepositoryFactory {
  /**
   * The enabled flag and baseUrl are passed through unchanged to the provider. Argument order must
   * match createEligibilityDataSource, and a null data source fails in Preconditions.checkNotNullFromProvides.
   */
  public static DataSource<JsonCardUpgradeEligibilityRequest, JsonCardUpgradeEligibilityResponse> provideEligibilityRepository(
      EligibilityDataSourceProvider instance, DataSourceFactory responseDataSourceFactory, boolean enabled,
      String baseUrl, MediaHeaderGenerator mediaHeaderGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.createEligibilityDataSource(responseDataSourceFactory, enabled, baseUrl, mediaHeaderGenerator));
  }
}
