/*
 * Supplies a SignatureConfirmationRepository. It passes a DataSourceFactory, ErrorReporter,
 * CacheManager and StringProvider from providers to
 * WaitingContractsModule.provideValidateOtpInteractor. Its input types and their order match
 * BalanceInteractorFactory's, but it calls a different module method and yields a different type.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class FileInteractorFactory implements Factory<SignatureConfirmationRepository> {
  private final Provider<DataSourceFactory> afterProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<CacheManager> releaseProvider;

  private final Provider<StringProvider> confirmationProvider;

  public FileInteractorFactory(
      Provider<DataSourceFactory> afterProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<CacheManager> releaseProvider,
      Provider<StringProvider> confirmationProvider) {
    this.afterProvider = afterProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.releaseProvider = releaseProvider;
    this.confirmationProvider = confirmationProvider;
  }

  @Override
  public SignatureConfirmationRepository get() {
    // Each get() queries all four providers, left to right, then builds through the static method.
    // The factory keeps nothing it has built.
    return provideFileInteractor(
        afterProvider.get(),
        errorReporterProvider.get(),
        releaseProvider.get(),
        confirmationProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideValidateOtpInteractor(fr.lorveto.shared.android.network.datasource.DataSourceFactory, fr.lorveto.shared.android.network.exception.ErrorReporter, fr.lorveto.shared.android.network.cache.CacheManager, StringProvider)} */
  public static SignatureConfirmationRepository provideFileInteractor(
      DataSourceFactory after,
      ErrorReporter errorReporter,
      CacheManager release,
      StringProvider confirmation) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so Dagger
    // never receives a null repository.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideValidateOtpInteractor(
            after, errorReporter, release, confirmation));
  }
}
