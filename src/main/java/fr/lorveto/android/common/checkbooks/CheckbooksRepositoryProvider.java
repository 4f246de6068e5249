/*
 * Builds the four checkbook repositories for order init, order save, order validation and order
 * history. Each one sits on a data source chosen by the same rule. When
 * dataSourceFactory.getEnabled() returns true, MockDataSource.forVersion supplies the data source
 * from the endpoint and its response class. Otherwise a new network data source object is created
 * and passed through dataSourceFactory.initForEndpoint for that endpoint. The flag is read on
 * every call, so changing it affects only repositories built afterwards. The class keeps no state
 * and caches nothing, so each call returns a new repository.
 */
package fr.lorveto.android.common.checkbooks;

import fr.lorveto.core.repository.checkbooks.CheckbookHistoryRepository;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator;
import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository;
import fr.lorveto.bellaren.network.model.bnp.checkbooks.history.CheckbooksOrderHistoryResponse;
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init.CheckbooksOrderInitResponse;
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.save.CheckbooksOrderSaveResponse;
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.validation.CheckbooksOrderValidationResponse;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CheckbooksOrderHistoryDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CheckbooksOrderInitDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CheckbooksOrderSaveDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CheckbooksOrderValidationDataSource;
import fr.lorveto.bellaren.network.repository.bnp.CheckbooksOrderHistoryRepository;
import fr.lorveto.bellaren.network.repository.bnp.CheckbooksOrderInitRepository;
import fr.lorveto.bellaren.network.repository.bnp.CheckbooksOrderSaveRepository;
import fr.lorveto.bellaren.network.repository.bnp.CheckbooksOrderValidationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.MockDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public class CheckbooksRepositoryProvider {

  /**
   * Both branches use CHECKBOOKS_ORDER_INIT, so mock and network data back the same call. The
   * result is returned as a CheckbookOrderRepository.
   */
  public CheckbookOrderRepository createOrderInitRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    DataSource checkbooksOrderInitResponseDataSource = dataSourceFactory.getEnabled() ?
        MockDataSource.forVersion(ServiceEndpoint.CHECKBOOKS_ORDER_INIT, CheckbooksOrderInitResponse.class) :
        dataSourceFactory.initForEndpoint(new CheckbooksOrderInitDataSource(), ServiceEndpoint.CHECKBOOKS_ORDER_INIT);
    return new CheckbooksOrderInitRepository(checkbooksOrderInitResponseDataSource, cacheManager, errorReporter);
  }

  /**
   * Uses CHECKBOOKS_ORDER_SAVING, mocked with CheckbooksOrderSaveResponse. The save repository is
   * handed out as a CheckbookOrderCanceller.
   */
  public CheckbookOrderCanceller createOrderSaveRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    DataSource checkbooksOrderSaveResponseDataSource = dataSourceFactory.getEnabled() ?
        MockDataSource.forVersion(ServiceEndpoint.CHECKBOOKS_ORDER_SAVING, CheckbooksOrderSaveResponse.class) :
        dataSourceFactory.initForEndpoint(new CheckbooksOrderSaveDataSource(), ServiceEndpoint.CHECKBOOKS_ORDER_SAVING);
    return new CheckbooksOrderSaveRepository(checkbooksOrderSaveResponseDataSource, cacheManager, errorReporter);
  }

  /**
   * Uses the validation endpoint and its response class. The validation repository is returned as
   * a CheckbookOrderCreator.
   */
  public CheckbookOrderCreator createOrderValidationRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    DataSource checkbooksOrderValidationDataSource = dataSourceFactory.getEnabled() ?
        MockDataSource.forVersion(ServiceEndpoint.CHECKBOOKS_ORDER_VALIDATION, CheckbooksOrderValidationResponse.class) :
        dataSourceFactory.initForEndpoint(new CheckbooksOrderValidationDataSource(), ServiceEndpoint.CHECKBOOKS_ORDER_VALIDATION);
    return new CheckbooksOrderValidationRepository(checkbooksOrderValidationDataSource, cacheManager, errorReporter);
  }

  /**
   * The only builder here that takes a LocalDateConverter, which goes to the history repository
   * along with the cache manager and error reporter.
   */
  public CheckbookHistoryRepository createOrdersHistoryRepository(DataSourceFactory dataSourceFactory, LocalDateConverter localDateConverter, CacheManager cacheManager, ErrorReporter errorReporter) {
    DataSource checkbooksOrderHistoryDataSource = dataSourceFactory.getEnabled() ?
        MockDataSource.forVersion(ServiceEndpoint.CHECKBOOKS_ORDERS_HISTORY, CheckbooksOrderHistoryResponse.class) :
        dataSourceFactory.initForEndpoint(new CheckbooksOrderHistoryDataSource(), ServiceEndpoint.CHECKBOOKS_ORDERS_HISTORY);
    return new CheckbooksOrderHistoryRepository(checkbooksOrderHistoryDataSource, cacheManager, localDateConverter, errorReporter);
  }
}
