/*
 * Supplies a ContractDataRepository. It pulls a CacheManager, DataSourceFactory, ErrorReporter,
 * StringProvider and LocalDateConverter from providers and passes them to the static
 * WaitingContractsModule.provideConsultContractInteractor. Compared with the four-input factories
 * in this package, it also takes a LocalDateConverter. get() and the public static
 * provideDownloadInteractor share one path, so code holding ready instances can call the static
 * form directly.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import javax.inject.Provider;

public final class DownloadInteractorFactory implements Factory<ContractDataRepository> {
  private final Provider<CacheManager> filterProvider;

  private final Provider<DataSourceFactory> methodProvider;

  private final Provider<ErrorReporter> businessProvider;

  private final Provider<StringProvider> onProvider;

  /**
   * Supplies the LocalDateConverter, which is the fifth and last argument to the module method.
   */
  private final Provider<LocalDateConverter> emptyProvider;

  public DownloadInteractorFactory(
      Provider<CacheManager> filterProvider,
      Provider<DataSourceFactory> methodProvider,
      Provider<ErrorReporter> businessProvider,
      Provider<StringProvider> onProvider,
      Provider<LocalDateConverter> emptyProvider) {
    this.filterProvider = filterProvider;
    this.methodProvider = methodProvider;
    this.businessProvider = businessProvider;
    this.onProvider = onProvider;
    this.emptyProvider = emptyProvider;
  }

  @Override
  public ContractDataRepository get() {
    // Argument order follows the module method: cache manager, data source factory, error
    // reporter, string provider, date converter. Each provider is queried once per get(), left to
    // right.
    return provideDownloadInteractor(
        filterProvider.get(),
        methodProvider.get(),
        businessProvider.get(),
        onProvider.get(),
        emptyProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideConsultContractInteractor(fr.lorveto.shared.android.network.cache.CacheManager, fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, StringProvider, LocalDateConverter)} */
  public static ContractDataRepository provideDownloadInteractor(
      CacheManager filter,
      DataSourceFactory method,
      ErrorReporter business,
      StringProvider on,
      LocalDateConverter empty) {
    // Preconditions.checkNotNullFromProvides rejects a null repository.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideConsultContractInteractor(
            filter, method, business, on, empty));
  }
}
