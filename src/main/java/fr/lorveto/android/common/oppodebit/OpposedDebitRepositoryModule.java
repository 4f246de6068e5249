/*
 * Builds the five repositories of the opposed-debit feature, each bound to its own ServiceEndpoint
 * and response type. Every method follows the same pattern. If the DataSourceFactory reports
 * getEnabled as true, it obtains a generic data source from createForEndpoint with the endpoint
 * and response class. Otherwise it creates the dedicated data source class from the okhttp
 * datasource package and lets initForEndpoint set it up for that endpoint. The chosen data source,
 * the CacheManager and the ErrorReporter then go to the repository constructor.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitAccountsResponse;
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitHistoryResponse;
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitInitResponse;
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitPrepaResponse;
import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitSaveResponse;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.OpposedDebitAccountsDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.OpposedDebitHistoryDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.OpposedDebitInitDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.OpposedDebitPrepaDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.OpposedDebitSaveDataSource;
import fr.lorveto.bellaren.network.repository.bnp.OpposedDebitAccountsRepository;
import fr.lorveto.bellaren.network.repository.bnp.OpposedDebitHistoryRepository;
import fr.lorveto.bellaren.network.repository.bnp.OpposedDebitInitRepository;
import fr.lorveto.bellaren.network.repository.bnp.OpposedDebitPrepaRepository;
import fr.lorveto.bellaren.network.repository.bnp.OpposedDebitRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitCacheRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitRepository;
import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

/**
 * The module repositories.
 */
public class OpposedDebitRepositoryModule {

  /**
   * Create the init repository.
   */
  public OppoDebitCacheRepository createInitRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // The init repository uses OPPOSED_DEBIT_INIT with OpposedDebitInitResponse in the enabled
    // branch and OpposedDebitInitDataSource in the other. The endpoint is named in both branches,
    // so changing it means editing both.
    return new OpposedDebitInitRepository(
            dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.OPPOSED_DEBIT_INIT, OpposedDebitInitResponse.class) :
                    dataSourceFactory.initForEndpoint(new OpposedDebitInitDataSource(), ServiceEndpoint.OPPOSED_DEBIT_INIT),
            cacheManager,
            errorReporter
    );
  }

  /**
   * Create the account repository.
   */
  public OppoDebitListRepository createAccountsRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // Returned as OppoDebitListRepository. When getEnabled is false, a new
    // OpposedDebitAccountsDataSource is allocated on each call, so two repositories built here
    // never share one.
    return new OpposedDebitAccountsRepository(
            dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.OPPOSED_DEBIT_ACCOUNTS, OpposedDebitAccountsResponse.class) :
                    dataSourceFactory.initForEndpoint(new OpposedDebitAccountsDataSource(), ServiceEndpoint.OPPOSED_DEBIT_ACCOUNTS),
            cacheManager,
            errorReporter
    );
  }

  /**
   * Create the history repository.
   */
  public OppoDebitRepository createHistoryRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // The history endpoint constant is OPPOSED_DEBIT_HISTO. Both branches feed the same
    // constructor argument, so flipping getEnabled changes only where history data comes from, not
    // how the repository uses its cache or reporter.
    return new OpposedDebitHistoryRepository(
            dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.OPPOSED_DEBIT_HISTO, OpposedDebitHistoryResponse.class) :
                    dataSourceFactory.initForEndpoint(new OpposedDebitHistoryDataSource(), ServiceEndpoint.OPPOSED_DEBIT_HISTO),
            cacheManager,
            errorReporter
    );
  }

  /**
   * Create the save repository.
   */
  public OppoDebitUrlRepository createSaveRepository (DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // The concrete class is OpposedDebitRepository, but it is returned as OppoDebitUrlRepository.
    // The save endpoint and OpposedDebitSaveResponse select its data source.
    return new OpposedDebitRepository(
            dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.OPPOSED_DEBIT_SAVE, OpposedDebitSaveResponse.class) :
                    dataSourceFactory.initForEndpoint(new OpposedDebitSaveDataSource(), ServiceEndpoint.OPPOSED_DEBIT_SAVE),
            cacheManager,
            errorReporter
    );
  }

  /**
   * Create the prepa repository.
   */
  public OppoDebitConfigRepository createPrepaRepository (DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // Returned as OppoDebitConfigRepository and built for the OPPOSED_DEBIT_PREPA endpoint. As in
    // the other methods, getEnabled is queried at each call, so the value read at creation decides
    // which data source this repository receives.
    return new OpposedDebitPrepaRepository(
            dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.OPPOSED_DEBIT_PREPA, OpposedDebitPrepaResponse.class) :
                    dataSourceFactory.initForEndpoint(new OpposedDebitPrepaDataSource(), ServiceEndpoint.OPPOSED_DEBIT_PREPA),
            cacheManager,
            errorReporter
    );
  }
}
