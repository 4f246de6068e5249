/*
 * Supplies a ContractSummaryRepository by passing a CacheManager, DataSourceFactory,
 * ErrorReporter, StringProvider and LocalDateConverter to
 * WaitingContractsModule.provideConsultContractSummaryInteractor. Its inputs are the same five
 * types, in the same order, as DownloadInteractorFactory's, but it calls a different module method
 * and returns a different type.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import javax.inject.Provider;

public final class UploadInteractorFactory implements Factory<ContractSummaryRepository> {
  private final Provider<CacheManager> networkProvider;

  private final Provider<DataSourceFactory> convertProvider;

  private final Provider<ErrorReporter> fileProvider;

  private final Provider<StringProvider> syncProvider;

  private final Provider<LocalDateConverter> durationProvider;

  public UploadInteractorFactory(
      Provider<CacheManager> networkProvider,
      Provider<DataSourceFactory> convertProvider,
      Provider<ErrorReporter> fileProvider,
      Provider<StringProvider> syncProvider,
      Provider<LocalDateConverter> durationProvider) {
    this.networkProvider = networkProvider;
    this.convertProvider = convertProvider;
    this.fileProvider = fileProvider;
    this.syncProvider = syncProvider;
    this.durationProvider = durationProvider;
  }

  @Override
  public ContractSummaryRepository get() {
    // Argument order follows the module method: cache manager, data source factory, error
    // reporter, string provider, date converter. Each provider is queried once per call.
    return provideUploadInteractor(
        networkProvider.get(),
        convertProvider.get(),
        fileProvider.get(),
        syncProvider.get(),
        durationProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideConsultContractSummaryInteractor(fr.lorveto.shared.android.network.cache.CacheManager, fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, StringProvider, LocalDateConverter)} */
  public static ContractSummaryRepository provideUploadInteractor(
      CacheManager network,
      DataSourceFactory convert,
      ErrorReporter file,
      StringProvider sync,
      LocalDateConverter duration) {
    // A null from the module method triggers a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideConsultContractSummaryInteractor(
            network, convert, file, sync, duration));
  }
}
