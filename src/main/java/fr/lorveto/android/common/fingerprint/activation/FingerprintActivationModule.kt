/*
 * Wires the fingerprint activation objects through plain provider methods. Both repository
 * providers choose their data source from the factory's enabled flag, using the enable or disable
 * endpoint. The presenter providers build the concrete presenter and wrap it in a ThreadSafe class
 * with the given executor. The view providers create ValueHolder decorators from a
 * MainThreadExecutor, and the unwrap methods return whatever each holder's getDecorated gives.
 */
package fr.lorveto.android.common.fingerprint.activation

import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintRequestBody
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintRequestBody
import fr.lorveto.shared.android.network.datasource.DataSource

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureAction
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecurePresenter
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor
import fr.lorveto.core.interactors.fingerprint.KeyStoreManager
import fr.lorveto.core.repository.fingerprint.FingerprintHashRepository
import fr.lorveto.core.repository.fingerprint.FingerprintStoreRepository
import fr.lorveto.bellaren.network.model.bnp.fingerprint.disable.BnpDisableFingerprintResponse
import fr.lorveto.bellaren.network.model.bnp.fingerprint.enable.BnpEnableFingerprintResponse
import fr.lorveto.bellaren.network.repository.bnp.datasource.EnableFingerprintRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.BnpEnableFingerprintDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DisableFingerprintDataSource
import fr.lorveto.bellaren.network.repository.bnp.DisableFingerprintRepository
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.util.concurrent.Executor

class FingerprintActivationModule {
    fun provideEnableFingerprintRepository(
        repositoryFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
    ): FingerprintHashRepository {
        // With enabled true the factory builds the source from the endpoint and the response
        // class; otherwise it sets up the concrete BnpEnableFingerprintDataSource for the same
        // endpoint.
        val dataSource: DataSource<BnpEnableFingerprintRequestBody, BnpEnableFingerprintResponse> = if (repositoryFactory.enabled) {
            repositoryFactory.createForEndpoint(ServiceEndpoint.ENABLE_FINGERPRINT, BnpEnableFingerprintResponse::class.java)
        } else {
            repositoryFactory.initForEndpoint(
                BnpEnableFingerprintDataSource(),
                ServiceEndpoint.ENABLE_FINGERPRINT
            )
        }

        // The enable repository is returned under the FingerprintHashRepository type, so callers
        // depend only on that interface.
        return EnableFingerprintRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
        )
    }

    fun provideDisableFingerprintRepository(
        repositoryFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
    ): FingerprintStoreRepository {
        // Same choice as the enable provider, with the disable endpoint, response class and data
        // source.
        val dataSource: DataSource<BnpDisableFingerprintRequestBody, BnpDisableFingerprintResponse> = if (repositoryFactory.enabled) {
            repositoryFactory.createForEndpoint(
                ServiceEndpoint.DISABLE_FINGERPRINT,
                BnpDisableFingerprintResponse::class.java
            )
        } else {
            repositoryFactory.initForEndpoint(
                DisableFingerprintDataSource(),
                ServiceEndpoint.DISABLE_FINGERPRINT
            )
        }

        // The disable repository is returned under the FingerprintStoreRepository type.
        return DisableFingerprintRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }

    fun providePresenterDeviceSecure(
        executor: Executor,
        view: DeviceSecureView,
        fingerprintAvailabilityComputer: FingerprintAuthenticator,
    ): DeviceSecureAction {
        // The caller gets the wrapper typed as DeviceSecureAction, with the presenter inside it.
        return ThreadSafeDeviceSecureHandler(
            executor,
            DeviceSecurePresenter(view, fingerprintAvailabilityComputer)
        )
    }

    fun provideActivationPresenter(
        executor: Executor,
        view: ActivationView,
        interactor: FingerprintInteractor,
        errorPresenter: ErrorProvider,
    ): ActivationPresenter {
        // Callers get the ThreadSafeActivationPresenter typed as ActivationPresenter, never
        // ActivationPresenterImpl directly; the impl gets the view, interactor and error provider
        // passed here.
        return ThreadSafeActivationPresenter(
            executor,
            ActivationPresenterImpl(view, interactor, errorPresenter)
        )
    }

    fun provideFingerprintInteractor(
        enableFingerprintRepository: FingerprintHashRepository,
        disableFingerprintRepository: FingerprintStoreRepository,
        instanceIdRepository: UserCredentialsRepository,
        keyStoreManager: KeyStoreManager,
        sessionRepository: SessionStore,
        userRepository: UserRepository,
    ): FingerprintInteractor {
        // The arguments are positional, so their order must match the FingerprintInteractor
        // constructor: enable repo, disable repo, credentials, key store, session, user.
        return FingerprintInteractor(
            enableFingerprintRepository,
            disableFingerprintRepository,
            instanceIdRepository,
            keyStoreManager,
            sessionRepository,
            userRepository
        )
    }

    fun unwrapDeviceSecureView(
        viewDecorator: ValueHolder<DeviceSecureView>
    ): DeviceSecureView {
        // Returns the value held by the device-secure view decorator.
        return viewDecorator.getDecorated()
    }

    fun createDeviceSecureViewDecorator(
        handlerExecutor: MainThreadExecutor
    ): ValueHolder<DeviceSecureView> {
        // The device-secure view decorator is built from a main-thread executor and returned as a
        // ValueHolder so it can be unwrapped later.
        return ThreadSafeDeviceSecureView(handlerExecutor)
    }

    fun unwrapActivationView(
        viewDecorator: ValueHolder<ActivationView>
    ): ActivationView {
        // Returns the value held by the activation view decorator.
        return viewDecorator.getDecorated()
    }

    fun createActivationViewDecorator(
        handlerExecutor: MainThreadExecutor
    ): ValueHolder<ActivationView> {
        // The activation view decorator is created the same way, with a main-thread executor.
        return ThreadSafeActivationView(handlerExecutor)
    }
}
