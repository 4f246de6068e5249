/*
 * Supplies a ContractFileRepository2 by passing six dependencies to
 * WaitingContractsModule.provideContractRepository: an OkHttpClient, an EndpointResolver, a
 * ContractRepository, a FileStorage, a StringProvider and a DataSourceFactory. No other factory in
 * this package takes as many inputs. Two of them are types that other factories here supply:
 * ContractRepository from RepositoryInteractorFactory and FileStorage from PersistenceFactory.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class RemoteDataSourceFactory implements Factory<ContractFileRepository2> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<EndpointResolver> cancelProvider;

  /**
   * Provides a ContractRepository, the type RepositoryInteractorFactory supplies.
   */
  private final Provider<ContractRepository> callbackProvider;

  /**
   * Provides the FileStorage, the type PersistenceFactory supplies.
   */
  private final Provider<FileStorage> dateProvider;

  private final Provider<StringProvider> documentProvider;

  private final Provider<DataSourceFactory> consultDocumentProvider;

  public RemoteDataSourceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<EndpointResolver> cancelProvider,
      Provider<ContractRepository> callbackProvider,
      Provider<FileStorage> dateProvider,
      Provider<StringProvider> documentProvider,
      Provider<DataSourceFactory> consultDocumentProvider) {
    this.clientProvider = clientProvider;
    this.cancelProvider = cancelProvider;
    this.callbackProvider = callbackProvider;
    this.dateProvider = dateProvider;
    this.documentProvider = documentProvider;
    this.consultDocumentProvider = consultDocumentProvider;
  }

  @Override
  public ContractFileRepository2 get() {
    // All six providers are queried on every get(), in this order. A provider that throws stops
    // the build before the module method runs.
    return provideRemoteDataSource(
        clientProvider.get(),
        cancelProvider.get(),
        callbackProvider.get(),
        dateProvider.get(),
        documentProvider.get(),
        consultDocumentProvider.get());
  }

  /** Proxies {@link WaitingContractsModule#provideContractRepository(okhttp3.OkHttpClient, fr.lorveto.shared.android.network.EndpointResolver, fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository, fr.lorveto.shared.android.network.persistence.FileStorage, StringProvider, fr.lorveto.shared.android.network.datasource.DataSourceFactory)} */
  public static ContractFileRepository2 provideRemoteDataSource(
      OkHttpClient client,
      EndpointResolver cancel,
      ContractRepository callback,
      FileStorage date,
      StringProvider document,
      DataSourceFactory consultDocument) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.provideContractRepository(
            client, cancel, callback, date, document, consultDocument));
  }
}
