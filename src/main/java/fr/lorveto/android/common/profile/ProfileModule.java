/*
 * Builds the profile's network repositories. Most methods ask the DataSourceFactory whether its
 * enabled flag is set: if so, they call createForEndpoint with the endpoint and response class,
 * otherwise they hand a concrete data source object to initForEndpoint for the same endpoint. The
 * source then goes into a repository together with the cache manager and error reporter, and some
 * methods add a formatter, clock, tracker or mapper. The key pass status source is built on its
 * own so that provideStatusRepository can take it as a dependency.
 */
package fr.lorveto.android.common.profile;

import fr.lorveto.bellaren.network.model.bnp.nosecure.CreateTokenParentResponse;
import fr.lorveto.bellaren.network.model.bnp.nosecure.GetInfosResponse;
import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonTokenParentResponse;
import fr.lorveto.bellaren.network.model.bnp.profilenotification.ProfileNotificationResponse;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.bellaren.network.repository.bnp.CreateTokenRepository;
import fr.lorveto.bellaren.network.repository.bnp.OfflineDataRepository;
import fr.lorveto.bellaren.network.repository.bnp.OfflineInfoMapper;
import fr.lorveto.bellaren.network.repository.bnp.OfflineInfosRepository;
import fr.lorveto.bellaren.network.repository.bnp.OfflineInfosRepository2;
import fr.lorveto.bellaren.network.repository.bnp.ProfileNotificationRepositoryImpl;
import fr.lorveto.bellaren.network.repository.bnp.TokenRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.KeyPassStatusRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CreateTokenDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.GetInfosDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosV2DataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.JsonTokenDatasource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.KeyPassStatusDataSource;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ProfileNotificationDataSource;
import fr.lorveto.offline.repository.OfflineInfoApi;
import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.AbstractDataSource;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.DeviceRepository;

public class ProfileModule {
    public DeviceRepository provideDataRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {

        // Example: with getEnabled() true, the token repository reads NC_TOKEN through a source
        // built for JsonTokenParentResponse; with it false, a new JsonTokenDatasource is set up
        // for NC_TOKEN instead. Either way the same cache manager, error reporter and date
        // formatter go to TokenRepository.
        return new TokenRepository(dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.NC_TOKEN, JsonTokenParentResponse.class) : dataSourceFactory.initForEndpoint(new JsonTokenDatasource(), ServiceEndpoint.NC_TOKEN), cacheManager, errorReporter, dateFormatter);
    }

    public ConfigurationRepository provideCacheRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // Same choice as provideDataRepository, on the CREATE_TOKEN endpoint with
        // CreateTokenParentResponse, but CreateTokenRepository takes no date formatter.
        return new CreateTokenRepository(dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.CREATE_TOKEN, CreateTokenParentResponse.class) : dataSourceFactory.initForEndpoint(new CreateTokenDataSource(), ServiceEndpoint.CREATE_TOKEN), cacheManager, errorReporter);
    }

    /**
     * The returned source feeds provideStatusRepository. Its request type is kotlin.Unit and its
     * response is the key pass status JSON.
     */
    public DataSource<kotlin.Unit, JsonKeyPassStatusResponse> provideKeyPassStatusSource(DataSourceFactory dataSourceFactory) {
        // No cache manager or error reporter is attached here; those are added only when a
        // repository is built around the source.
        return dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.KEYPASS_STATUS, JsonKeyPassStatusResponse.class) : dataSourceFactory.initForEndpoint(new KeyPassStatusDataSource(), ServiceEndpoint.KEYPASS_STATUS);
    }

    public OfflineTokenProvider provideInfosRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, ApplicationName applicationName, AnalyticsTracker analyticsTracker, org.threeten.bp.Clock clock) {
        // GetInfosDataSource is the one concrete source in this class that takes the application
        // name. The clock and analytics tracker go to OfflineInfosRepository rather than to the
        // source, in the order clock then tracker, the reverse of this method's parameters.
        return new OfflineInfosRepository(dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.GET_INFOS, GetInfosResponse.class) : dataSourceFactory.initForEndpoint(new GetInfosDataSource(applicationName), ServiceEndpoint.GET_INFOS), cacheManager, errorReporter, clock, analyticsTracker);
    }

    public OfflineInfoApi provideInfosV2Repository(String offlineBaseUrl, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, OfflineInfoMapper offlineInfoMapper) {
        // When the enabled flag is set, this method returns an OfflineDataRepository built with no
        // arguments, and none of the other parameters reach it.
        if (dataSourceFactory.getEnabled()) {
            return new OfflineDataRepository();
        }

        // Only this source is set up with initWithBaseUrl, which takes offlineBaseUrl alongside
        // the GET_INFOS_V2 endpoint.
        AbstractDataSource dataSource =  dataSourceFactory.initWithBaseUrl(new InfosV2DataSource(mediaHeaderGenerator), offlineBaseUrl, ServiceEndpoint.GET_INFOS_V2);

        return new OfflineInfosRepository2(dataSource, cacheManager, errorReporter, offlineInfoMapper);
    }

    public ProfileNotificationRepository provideProfileNotificationRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // Same enabled-flag choice, here on WS_PROFILE_NOTIFICATION, with either
        // ProfileNotificationResponse or a new ProfileNotificationDataSource.
        return new ProfileNotificationRepositoryImpl(
                dataSourceFactory.getEnabled() ? dataSourceFactory.createForEndpoint(ServiceEndpoint.WS_PROFILE_NOTIFICATION, ProfileNotificationResponse.class) : dataSourceFactory.initForEndpoint(new ProfileNotificationDataSource(), ServiceEndpoint.WS_PROFILE_NOTIFICATION), cacheManager, errorReporter);
    }


    /**
     * Takes a source that is already built instead of a DataSourceFactory, so the enabled-flag
     * choice for KEYPASS_STATUS was made where that source was provided.
     */
    public StatusRepository provideStatusRepository(DataSource<kotlin.Unit, JsonKeyPassStatusResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter) {
        return new KeyPassStatusRepository(dataSource, cacheManager, errorReporter);
    }
}
