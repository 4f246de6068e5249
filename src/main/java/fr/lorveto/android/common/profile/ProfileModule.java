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

/**
 * Each provider picks a JSON-backed data source when the factory is enabled, and an OkHttp source
 * for the same endpoint otherwise.
 */
public class ProfileModule {
    public DeviceRepository provideDataRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {

        // Both branches use NC_TOKEN, so the endpoint stays the same whichever source type is
        // chosen.
        return new TokenRepository(dataSourceFactory.isEnabled() ? dataSourceFactory.createJsonDataSource(ServiceEndpoint.NC_TOKEN, JsonTokenParentResponse.class) : dataSourceFactory.createOkHttpDataSource(new JsonTokenDatasource(), ServiceEndpoint.NC_TOKEN), cacheManager, errorReporter, dateFormatter);
    }

    public ConfigurationRepository provideCacheRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return new CreateTokenRepository(dataSourceFactory.isEnabled() ? dataSourceFactory.createJsonDataSource(ServiceEndpoint.CREATE_TOKEN, CreateTokenParentResponse.class) : dataSourceFactory.createOkHttpDataSource(new CreateTokenDataSource(), ServiceEndpoint.CREATE_TOKEN), cacheManager, errorReporter);
    }

    /**
     * The returned source feeds provideStatusRepository. Its request type is kotlin.t and its
     * response is the key pass status JSON.
     */
    public DataSource<kotlin.t, JsonKeyPassStatusResponse> provideKeyPassStatusSource(DataSourceFactory dataSourceFactory) {
        return dataSourceFactory.isEnabled() ? dataSourceFactory.createJsonDataSource(ServiceEndpoint.KEYPASS_STATUS, JsonKeyPassStatusResponse.class) : dataSourceFactory.createOkHttpDataSource(new KeyPassStatusDataSource(), ServiceEndpoint.KEYPASS_STATUS);
    }

    /**
     * Only the OkHttp branch uses applicationName. clock and analyticsTracker go to the repository
     * in both branches.
     */
    public OfflineTokenProvider provideInfosRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, ApplicationName applicationName, AnalyticsTracker analyticsTracker, org.threeten.bp.a clock) {
        return new OfflineInfosRepository(dataSourceFactory.isEnabled() ? dataSourceFactory.createJsonDataSource(ServiceEndpoint.GET_INFOS, GetInfosResponse.class) : dataSourceFactory.createOkHttpDataSource(new GetInfosDataSource(applicationName), ServiceEndpoint.GET_INFOS), cacheManager, errorReporter, clock, analyticsTracker);
    }

    /**
     * offlineBaseUrl, mediaHeaderGenerator and offlineInfoMapper are used only when the factory is
     * disabled.
     */
    public OfflineInfoApi provideInfosV2Repository(String offlineBaseUrl, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, OfflineInfoMapper offlineInfoMapper) {
        // When enabled, no network source is created and a different repository type is returned.
        if (dataSourceFactory.isEnabled()) {
            return new OfflineDataRepository();
        }

        // Unlike the other endpoints, this one takes its base URL as a parameter instead of the
        // default.
        AbstractDataSource dataSource =  dataSourceFactory.createOkHttpDataSourceWithParam(new InfosV2DataSource(mediaHeaderGenerator), offlineBaseUrl, ServiceEndpoint.GET_INFOS_V2);

        return new OfflineInfosRepository2(dataSource, cacheManager, errorReporter, offlineInfoMapper);
    }

    public ProfileNotificationRepository provideProfileNotificationRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return new ProfileNotificationRepositoryImpl(
                dataSourceFactory.isEnabled() ? dataSourceFactory.createJsonDataSource(ServiceEndpoint.WS_PROFILE_NOTIFICATION, ProfileNotificationResponse.class) : dataSourceFactory.createOkHttpDataSource(new ProfileNotificationDataSource(), ServiceEndpoint.WS_PROFILE_NOTIFICATION), cacheManager, errorReporter);
    }


    /**
     * Always builds a KeyPassStatusRepository over the injected source, whichever branch produced
     * it.
     */
    public StatusRepository provideStatusRepository(DataSource<kotlin.t, JsonKeyPassStatusResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter) {
        return new KeyPassStatusRepository(dataSource, cacheManager, errorReporter);
    }
}
