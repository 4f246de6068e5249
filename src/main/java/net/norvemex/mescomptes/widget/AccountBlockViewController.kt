package net.norvemex.mescomptes.widget

import fr.lorveto.android.common.authentication.prehome.enrolled.EnrolledDependencyFactory
import fr.lorveto.android.common.splashscreen.VersioningRepositoryFactory
import fr.lorveto.android.common.versioning.VersioningFactory
import fr.lorveto.android.common.widget.CommonWidgetInjector
import fr.lorveto.android.common.widget.WidgetFactory
import fr.lorveto.android.common.widget.WidgetPresenter
import fr.lorveto.android.common.widget.WidgetPresenter2
import fr.lorveto.android.common.widget.WidgetPresenterHelper
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import net.norvemex.mescomptes.main.MainComponent
import net.norvemex.mescomptes.versioning.VersioningFactory2

/**
 * The home screen widget's component: fills GreenWidget's presenter and view decorator from the
 * app component, for the user the widget was loaded for (the enrolled dependency factory carries
 * that user's identifier to the offline balance service).
 */
class AccountBlockViewController private constructor(
    private val appComponent: MainComponent,
    private val enrolledDependencyFactory: EnrolledDependencyFactory,
) : GreenWidgetInjector {

    private val widgetFactory = WidgetFactory()

    override fun inject(widget: GreenWidget) {
        // The view the presenter talks to is the decorator's, which hands its calls to the main
        // thread; the presenter itself runs on the background executor.
        val decorator = widgetFactory.createDecorator(appComponent.getMainThreadExecutor())
        CommonWidgetInjector.injectCallback(widget, decorator)
        CommonWidgetInjector.injectDelegate(widget, createPresenter(widgetFactory.unwrapDecorated(decorator)))
    }

    private fun createPresenter(view: fr.lorveto.android.common.widget.WidgetView): WidgetPresenter {
        val helper = WidgetPresenterHelper(
            enrolledDependencyFactory.createOfflineInteractor(
                appComponent.getOfflineTokenProvider(),
                appComponent.getOfflineInfoApi(),
                appComponent.getUserRepository(),
                appComponent.getUserCredentialsRepository(),
                appComponent.getWeatherComputer(),
                appComponent.getFeatureFlipper(),
            ),
            DateFormatter(),
            CurrencyFormatter(),
            appComponent.getFeatureFlipper(),
            appComponent.getVersioning(),
            appComponent.getResources(),
        )
        val versioningFactory = VersioningFactory()
        val presenter = WidgetPresenter2(
            view,
            helper,
            versioningFactory.createVersioningInteractor(
                createVersioningRepository(),
                appComponent.getSessionStore(),
                appComponent.getVersioningUrlRepository(),
            ),
            VersioningFactory2().createVersioning(appComponent.getDeviceInfoManager()),
            versioningFactory.createProviderInstaller(appComponent.getEndpointResolver(), appComponent.getFeatureFlipper()),
        )
        return widgetFactory.createPresenter(appComponent.getExecutor(), presenter)
    }

    /** The versioning repository as the splash screen's component builds it. */
    private fun createVersioningRepository() = VersioningRepositoryFactory().provideVersioningRepository(
        appComponent.getContext(),
        appComponent.getCrypto(),
        appComponent.getObjectMapper(),
        appComponent.getDataSourceFactory(),
        appComponent.getCacheManager(),
        appComponent.getUserPreferences(),
        appComponent.getErrorReporter(),
        appComponent.getBuildFlavor(),
        appComponent.getVersioningPath(),
        appComponent.getFeatureFlipper(),
        VersioningMapper(),
        appComponent.getAnalyticsTracker(),
        appComponent.getVersionName(),
    )

    class Builder internal constructor() {
        private var appComponent: MainComponent? = null
        private var enrolledDependencyFactory: EnrolledDependencyFactory? = null

        fun appComponent(appComponent: MainComponent) = apply { this.appComponent = appComponent }

        fun enrolledDependencyFactory(factory: EnrolledDependencyFactory) =
            apply { this.enrolledDependencyFactory = factory }

        fun build(): GreenWidgetInjector = AccountBlockViewController(
            checkNotNull(appComponent) { "MainComponent must be set" },
            checkNotNull(enrolledDependencyFactory) { "EnrolledDependencyFactory must be set" },
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
