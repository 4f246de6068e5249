/*
 * Base Application that, on process creation, injects its collaborators, sets up logging and the
 * mobile analytics core, and starts the injected SDK wrappers in a fixed order. Subclasses supply
 * the component and the list of tracked activities. A process-wide observer checks for
 * transactions when the app comes to the foreground. Activity callbacks switch that observer off
 * while a tracked activity is open and forward resume and pause to the analytics lifecycle.
 */
package fr.lorveto.android.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.jakewharton.threetenabp.AndroidThreeTen
import fr.lorveto.android.common.main.ActivityTracker
import fr.lorveto.android.common.share.BitmapCacheController
import fr.lorveto.batch.BatchSetup
import fr.lorveto.celebrus.CelebrusInitializer
import fr.lorveto.onetrust.OneTrustSdkInitializer
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.keypass.KeyPassInitializer
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

abstract class BnpApplication : MultiDexApplication(), BundleStateHolder {

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    @Inject lateinit var activityCounter: ActivityTracker
    @Inject lateinit var keypassInitWrapper : KeyPassInitializer
    /**
     * Null until initKeypassObserver runs; every use goes through a safe call, so calls made
     * earlier do nothing.
     */
    private var keypassTransactionCheckObserver: KeypassTransactionCheckObserver? = null
    @Inject lateinit var bnpCookieManager: CookieCleaner
    @Inject lateinit var bitmapCacheController: BitmapCacheController
    @Inject lateinit var oneTrustInitWrapper : OneTrustSdkInitializer
    @Inject lateinit var celebrusInitWrapper: CelebrusInitializer
    @Inject lateinit var batchWrapperContract: BatchSetup
    @Inject lateinit var applicationInitializer: Initializable
    abstract val bnpComponent: CommonComponent

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        initThreeTenAbp()
        // Must precede every use of the lateinit fields below; reading one before this throws
        // UninitializedPropertyAccessException.
        bnpComponent.injectBnpApplication(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes of one app may not share a WebView data directory, so a
            // secondary process gets its own suffix while the main process keeps the default.
            if (packageName != Application.getProcessName()) {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        }
        if (AppConfig.environment == AppConfig.Environment.DEBUG
            || AppConfig.environment == AppConfig.Environment.STAGING
            || AppConfig.environment == AppConfig.Environment.PRODWITHDEVELOPERMENU
            || AppConfig.environment == AppConfig.Environment.PRODWITHDEBUG
        ) {
            Timber.uprootAll()
            Timber.plant(Timber.DebugTree())
        }
        super.onCreate()
        registerActivityLifecycleCallbacks(activityCounter)
        // Throws IllegalStateException unless AppConfig.apiKey was set before this onCreate is
        // reached.
        configureMobileCore()
        applicationInitializer.initialize()
        celebrusInitWrapper.start(this)
        oneTrustInitWrapper.initialize(this)
        keypassInitWrapper.init(this)
        bnpCookieManager.clearCookies()
        bitmapCacheController.clearCache()
        batchWrapperContract.start(this);
        initKeypassObserver();
    }

    open fun initKeypassObserver() {
        registerActivityCallbacks()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The process lifecycle is passed so the observer can tell whether the whole app, not one
        // activity, is at least started.
        keypassTransactionCheckObserver = KeypassTransactionCheckObserver(bnpComponent, lifecycle, this)
        lifecycle.addObserver(keypassTransactionCheckObserver!!)
    }

    fun configureMobileCore() {
        checkNotNull(AppConfig.apiKey) { "The common-android RuntimeConfig class must be initialized before going through BnpApplication.onStart()" }
        MobileCore.setApplication(this)
        // DEBUG builds log verbosely and opt out of collection; every other environment logs
        // errors only and opts in.
        val privacyStatus = if (AppConfig.environment == AppConfig.Environment.DEBUG) {
            MobileCore.setLogLevel(LoggingMode.DEBUG)
            MobilePrivacyStatus.OPT_OUT
        } else {
            MobileCore.setLogLevel(LoggingMode.ERROR)
            MobilePrivacyStatus.OPT_IN
        }
        MobileCore.setPrivacyStatus(privacyStatus)
    }

    fun initAdobeMobile(adobeClientId: String) {
        try {
            Assurance.registerExtension()
            Analytics.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            // Configuration with the given app id happens in the start callback, after the four
            // extensions above are registered.
            MobileCore.start { MobileCore.configureWithAppID(adobeClientId) }
        } catch (e: InvalidInitException) {
            // An invalid init is only printed; the app keeps running without these extensions.
            e.printStackTrace()
        }
    }

    fun pauseKeypassObserver() {
        keypassTransactionCheckObserver?.active = false
    }

    fun resumeKeypassObserver() {
        keypassTransactionCheckObserver?.active = true
    }

    fun parseBuildType(buildType: String): AppConfig.Environment {
        // Locale.US keeps case mapping fixed, so "debug" becomes "DEBUG" on every device; a name
        // with no matching constant makes valueOf throw IllegalArgumentException.
        val environment = buildType.uppercase(Locale.US)
        return AppConfig.Environment.valueOf(environment)
    }

    fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object: Application.ActivityLifecycleCallbacks {
            // Opening a tracked activity switches checks off; the flag is a single boolean, so
            // closing any tracked activity switches them back on.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                keypassTransactionCheckObserver?.let {observer ->
                    if (checkListedActivity(activity)) {
                        observer.active = false
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                keypassTransactionCheckObserver?.let {observer ->
                    if (checkListedActivity(activity)) {
                        observer.active = true
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // Re-sets the application MobileCore already holds before starting a lifecycle
                // session for this resume; the pause callback ends it.
                MobileCore.setApplication(MobileCore.getApplication())
                MobileCore.lifecycleStart(null)
            }

            override fun onActivityPaused(activity: Activity) {
                MobileCore.lifecyclePause()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

        })
    }

    abstract fun getTrackedActivities(): List<Class<out Activity>>

    private fun checkListedActivity(activity: Activity): Boolean {
        // Matches the exact runtime class, so subclasses of a listed activity are not tracked.
        return getTrackedActivities().contains(activity.javaClass)
    }

    override fun getSystemServiceName(serviceClass: Class<*>): String? {
        val serviceName = super.getSystemServiceName(serviceClass)
        // When the platform finds no name for UserManager, "user" is returned, the name under
        // which that service is registered.
        return if (serviceName == null && UserManager::class.java == serviceClass) "user" else serviceName
    }

    fun initThreeTenAbp() {
        AndroidThreeTen.init(this)
    }

}
