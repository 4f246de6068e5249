/*
 * Dagger module that builds app-wide singletons from the application context passed to its
 * constructor. DeviceInfoManager is created first, and its isTablet flag, together with the
 * application name and session store, feeds the header generators and the data sources. The
 * analytics binding picks a logging tracker in DEBUG and the Adobe tracker otherwise, and wraps
 * either one in a deduping tracker. ApplicationName and SessionStore are taken as parameters, so
 * the component must supply bindings for them.
 */
package fr.lorveto.shared.android

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import dagger.Module
import dagger.Provides
import fr.lorveto.shared.android.analytics.AdobeAnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.DedupingAnalyticsTracker
import fr.lorveto.shared.android.analytics.LoggingAnalyticsTracker
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.session.SessionStore
import javax.inject.Singleton
import org.threeten.bp.Clock

@Module
class AppModule(applicationContext: Context) {

    /**
     * Every provider that needs a context uses this application context, never an activity.
     */
    private val appContext = applicationContext

    @Provides
    @Singleton
    fun provideDeviceManager(googleApiAvailability: GoogleApiAvailability) =
        DeviceInfoManager(appContext, googleApiAvailability)

    /**
     * Because this is a singleton, every consumer shares one system-zone clock.
     */
    @Provides
    @Singleton
    fun provideClock(): Clock = Clock.systemDefaultZone()

    @Provides
    @Singleton
    fun provideErrorHandler() : ErrorPresenter = ErrorMapper(appContext)

    /**
     * isTablet is read only once, when the singleton is first built, so the value stays fixed for
     * the rest of the component's life.
     */
    @Provides
    @Singleton
    fun provideApimService(deviceManager: DeviceInfoManager,
                           applicationName: ApplicationName) = MediaHeaderGenerator(
            deviceManager.isTablet,
            applicationName
    )

    @Provides
    @Singleton
    fun provideApimDataSource(
            deviceManager: DeviceInfoManager,
        applicationName: ApplicationName,
            sessionRepository: SessionStore) =
            SessionMediaHeaderGenerator(
                    deviceManager.isTablet,
                    applicationName,
                    sessionRepository)

    /**
     * The environment is checked only when this singleton is first requested.
     */
    @Singleton
    @Provides
    fun provideAnalytics(): AnalyticsTracker = DedupingAnalyticsTracker(
            if(AppConfig.environment == AppConfig.Environment.DEBUG) LoggingAnalyticsTracker() else AdobeAnalyticsTracker()
    )

    /**
     * The fully qualified name selects the Firebase-backed tracker in this package, which is a
     * separate binding from the analytics AnalyticsTracker above.
     */
    @Singleton
    @Provides
    fun provideAnalyticsTracker(): fr.lorveto.shared.android.AnalyticsTracker = fr.lorveto.shared.android.AnalyticsTracker(appContext)

    @Singleton
    @Provides
    fun provideGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    /**
     * The inferred return type binds MainThreadExecutor itself, which is the type BaseFragment
     * injects.
     */
    @Singleton
    @Provides
    fun provideUtility() = MainThreadExecutor()

    /**
     * Takes the same three inputs as SessionMediaHeaderGenerator.
     */
    @Singleton
    @Provides
    fun provideLifeInsuranceDataSource(
                            deviceManager: DeviceInfoManager,
            applicationName: ApplicationName,
            sessionRepository: SessionStore) =
            LifeInsuranceDataSource(
                deviceManager.isTablet,
                applicationName,
                sessionRepository)

    /**
     * Built the same way as the life insurance data source.
     */
    @Singleton
    @Provides
    fun provideNotificationDataSource(
            deviceManager: DeviceInfoManager,
            applicationName: ApplicationName,
            sessionRepository: SessionStore) = NotificationDataSource(
            deviceManager.isTablet,
            applicationName,
            sessionRepository
    )
}
