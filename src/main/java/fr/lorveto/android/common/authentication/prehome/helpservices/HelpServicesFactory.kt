package fr.lorveto.android.common.authentication.prehome.helpservices

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

/**
 * Builds the help-services presenter wrapped so its calls run on the given executor, and the view
 * decorator that posts view calls to the main thread.
 */
class HelpServicesFactory {
    fun createPresenter(
            executor: Executor,
            view: HelpServicesView,
            flipper: FeatureFlipper,
            diskUserRepository: UserStorageRepository,
            deviceManager: DeviceInfoManager,
            applicationName: ApplicationName,
            versionName: String,
            helpAndServicesUrlBuilder: HelpUrlBuilder,
            urlHelper: EndPointResolver
    ): HelpServicesContract = AsyncHelpServices(executor, HelpServicesPresenter(view, flipper, diskUserRepository, deviceManager, applicationName, versionName, helpAndServicesUrlBuilder, urlHelper))

    /**
     * Returns the real view behind the decorator so it can be bound after the decorator is
     * created.
     */
    fun unwrapView(decorator: ValueHolder<HelpServicesView>): HelpServicesView {
        return decorator.getDecorated()
    }

    fun decorateExecutor(executor: MainThreadExecutor): ValueHolder<HelpServicesView> {
        return AsyncHelpServicesView(executor)
    }
}
