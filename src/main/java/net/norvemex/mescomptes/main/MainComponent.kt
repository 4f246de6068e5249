/*
 * Declares the app-wide dependency graph as an interface on top of CommonComponent. It adds
 * getters for configuration values, network data sources and clients, repositories and caches,
 * feature providers and analytics. It also has inject methods that each take one screen, view
 * holder, chart or the application object. In this document it is read through
 * AppComponentHolder.getComponent(): ManagersProvider takes the common repository from it, and
 * LogoutView's factory passes it to the LogoutComponent builder. The interface holds no state; an
 * implementation must supply every member.
 */
package net.norvemex.mescomptes.main

import fr.lorveto.android.common.CommonComponent
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.contact.inbox.write.WriteFormState
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.hubsavings.HubSavingsColorProvider
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.android.common.share.BitmapExporter
import fr.lorveto.appreview.ReviewPrompt
import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.core.common.ResettableCache
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderSession
import fr.lorveto.core.interactors.recommendation.RecommendationEditor
import fr.lorveto.core.repository.authentication.LoginUrlStore
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaCredentials
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaOkHttpClientBuilder
import fr.lorveto.designsystem.utils.TokenProvider
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository
import fr.lorveto.flagship.config.FlagshipInitializer
import fr.lorveto.fingerprint.verification.infrastructure.VerificationPresenter
import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.onetrust.ConsentManager
import fr.lorveto.rop.repository.ClockedCache
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.helper.ProfileResolver
import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.util.Sleeper
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor
import kotlinx.coroutines.CoroutineDispatcher
import androidx.navigation.Navigator
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.GreenThemedActivity
import net.norvemex.mescomptes.MesComptesApplication
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.account.operations.donut.DonutChart
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.fingerprint.verification.FingerprintTokenExpiredController
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.lifeinsurance.LifeInsuranceActivity
import net.norvemex.mescomptes.lifeinsurance.movement.detail.MovementDetailActivity
import net.norvemex.mescomptes.recommendations.RecommendationsActivity
import net.norvemex.mescomptes.ui.displaymodel.OperationViewHolder
import net.norvemex.mescomptes.webview.WebViewActivity
import okhttp3.OkHttpClient

/**
 * Extending CommonComponent lets any MainComponent stand where a CommonComponent is expected.
 * Members declared there, such as getAnalytics restated below, belong to this contract as well.
 */
interface MainComponent : CommonComponent {
    /**
     * These plain String and Int getters carry configuration, and the interface sets no range or
     * format for them. Callers should not assume one beyond what the implementation returns.
     */
    fun getBuildFlavor(): String
    fun getAppCode(): Int
    fun getBnpOkHttpDataSource(): StringProvider
    fun getUserStorageRepository(): UserStorageRepository
    fun getDataSource(): DataSourceFactory
    fun getUserId(): String
    fun getUserAgent(): String
    /**
     * getRetryCount and getMaxRetries are separate Int getters; nothing in this interface ties one
     * to the other.
     */
    fun getRetryCount(): Int
    fun getMaxRetries(): Int
    fun getHelper(): ProfileResolver
    fun getEnvironment(): String
    fun getNetworkClient(): TokenGenerator
    fun getErrorMapper(): ErrorPresenter
    fun getClientId(): String
    fun getCountryCode(): String
    /**
     * Two distinct header generator types are exposed. Callers that need the session variant must
     * ask for SessionMediaHeaderGenerator explicitly, since the types are not interchangeable
     * here.
     */
    fun getApimDataSource(): MediaHeaderGenerator
    fun getSessionApimDataSource(): SessionMediaHeaderGenerator
    fun getApiKey(): String
    fun getLocale(): String
    fun getRepository(): TokenRepository
    fun getDeviceId(): String
    fun getApiUrl(): String
    fun getNotificationDataSource(): NotificationDataSource
    fun getRopRepository(): ClockedCache
    fun getCustomerServiceContact(): CustomerServiceProvider
    fun getContactUtils(): SegmentResourceProvider
    /**
     * This ResettableCache is what ManagersProvider.create passes as the last argument to
     * ComponentManager.
     */
    fun getCommonRepository(): ResettableCache
    fun getVersioning(): ApplicationName
    fun getShareManager(): BitmapExporter
    fun getHubSavings(): HubSavingsColorProvider
    fun getAuthRepository(): LoginUrlStore
    fun getMaxCacheSize(): Int
    fun getInboxWriter(): WriteFormState
    fun getFlagshipConfig(): FlagshipInitializer
    fun getHelpers(): WebViewUserAgentProvider
    fun getOneTrust(): ConsentManager
    fun getIoDispatcher(): CoroutineDispatcher
    fun getCoroutineScope(): CoroutineDispatcher
    fun getFingerprintVerification(): VerificationPresenter
    fun getVerifyPasswordRepository(): VerifyPresenter
    fun getPushManager(): PushToggle
    fun getCelebrus(): CelebrusApi
    /**
     * The star-projected Navigator can be read freely. Its methods that take a destination cannot
     * be called with a typed value without a cast.
     */
    fun getInstrumentationNavigator(): Navigator<*>
    fun getUtils(): Sleeper
    fun getDesignSystemUtils(): TokenProvider
    /**
     * OkHttp clients are meant to be shared. Clients derived through newBuilder() reuse this one's
     * connection pool and dispatcher instead of creating new ones.
     */
    fun getOkHttpClient(): OkHttpClient
    /**
     * Takes no argument, so it reports a single flag rather than a per-feature lookup.
     */
    fun isFeatureEnabled(): Boolean

    fun getUnreadMessageInteractor(): UnreadMessageInteractor
    fun getLoginFeature(): LoginNavigator
    fun getFaqRepository(): InbentaOkHttpClientBuilder
    fun getFaqDataSource(): InbentaCredentials
    fun getAppReview(): ReviewPrompt
    fun getOfflineTokenProvider(): OfflineTokenProvider
    fun getOfflineInfoApi(): OfflineInfoApi
    fun getFingerprintInteractor(): FingerprintInteractor

    fun getLifeInsuranceDataSource(): LifeInsuranceDataSource
    fun getRecommendationInteractor(): RecommendationEditor
    fun getCheckbookOrderRepository(): CheckbooksOrderSession

    /**
     * Restates getAnalytics from CommonComponent with AnalyticsTracker2 as the return type. This
     * is the same tracker type LogoutView calls trackPopinError, trackButton and addParam on.
     */
    override fun getAnalytics(): AnalyticsTracker2
    fun getVersioningPath(): String
    fun getVersionName(): String
    /**
     * SplashStartupListener and ThemeResolver are not imported, so they resolve to types in this
     * same package.
     */
    fun splashStartupListener(): SplashStartupListener
    fun getNavigator(): ThemeResolver

    /**
     * Each inject method returns Unit and takes an instance that already exists, so anything it
     * supplies must reach that instance through the argument. The caller has to invoke it before
     * relying on those members.
     */
    fun injectFingerprintVerification(fingerprintVerification: FingerprintTokenExpiredController)
    fun injectLifeInsurance(lifeInsuranceActivity: LifeInsuranceActivity)
    fun injectTransferDetail(transferDetailActivity: MovementDetailActivity)
    fun injectPasswordVerifyingActivity(verifyPasswordActivity: PasswordVerifyingActivity)
    fun injectDisplayModel(operationViewHolder: OperationViewHolder)
    fun injectRecommendations(recommendationsActivity: RecommendationsActivity)
    fun injectWebView(webViewActivity: WebViewActivity)

    fun injectGreenLockedActivity(greenLockedActivity: GreenLockedActivity)
    fun injectGreenActivity(greenActivity: GreenActivity)
    fun injectGreenThemedActivity(greenThemedActivity: GreenThemedActivity)
    fun injectKeyPassActivity(keyPassFragmentActivity: KeyPassFragmentActivity)
    fun injectApplication(mesComptesApplication: MesComptesApplication)
    fun injectDonut(donut: DonutChart)
}
