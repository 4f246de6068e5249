/*
 * Supplies the CardCeilingAuthenticationRepository by handing each collaborator, including the
 * bankPrefix string, to the module's provideAuthenticationRepository and rejecting a null result.
 */
package fr.lorveto.android.common.card.ceiling.authentication.di;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.ceiling.authentication.data.CardCeilingAuthenticationRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AuthenticationDataFactory {
  /**
   * This method is static, so a caller needs no factory object. The module instance passed in
   * builds the repository, and this method forwards the six collaborators in the module method's
   * order.
   */
  public static CardCeilingAuthenticationRepository provide(CardCeilingAuthenticationModule instance,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator, DateFormatter dateFormatter, String bankPrefix) {
    // Preconditions.checkNotNullFromProvides guards the module's result, so a null returned by
    // provideAuthenticationRepository fails here rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRepository(cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, dateFormatter, bankPrefix));
  }
}
