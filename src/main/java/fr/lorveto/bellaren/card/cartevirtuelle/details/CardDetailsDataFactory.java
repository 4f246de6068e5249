/*
 * Builds the virtual card secrets repository by passing every dependency, including the mock flag
 * and card id, to CardSecretsRepositoryModule.createSecretsRepository, and refuses a null result.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsRepository;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsUrlBuilder;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardDetailsDataFactory {
  public static CarteVirtuelleSecretsRepository proxyProvideData(
      CardSecretsRepositoryModule instance,
      DataSourceFactory dataSourceFactory,
      boolean isMockEnabled,
      String cardId,
      ErrorReporter errorReporter,
      CacheManager cacheManager,
      MediaHeaderGenerator mediaHeaderGenerator,
      CarteVirtuelleSecretsUrlBuilder urlBuilder) {
    // All seven arguments are forwarded unchanged and in parameter order, so the caller chooses
    // the card id and mock mode. A null repository makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createSecretsRepository(dataSourceFactory, isMockEnabled, cardId, errorReporter,
        cacheManager, mediaHeaderGenerator, urlBuilder));
  }
}
