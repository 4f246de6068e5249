/*
 * Wires the phone activation feature together. It builds the activation repository from a mock or
 * a real data source, the interactor on top of that repository, and the presenter, which is
 * wrapped with an executor. It also creates and unwraps the ValueHolder that carries the
 * activation view with its main thread executor. All functions are @JvmStatic so Java callers can
 * use them as static methods.
 */
package fr.lorveto.android.common.phonenumber.activation

import android.content.res.Resources
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneActivationStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberActivationRepository as BnppPhoneNumberActivationRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.PhoneActivationDataSource
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository
import java.util.concurrent.Executor

object PhoneActivationModule {

    @JvmStatic
    fun decorateView(executor: MainThreadExecutor): ValueHolder<ActivationView> {
        return ExecutorActivationView(executor)
    }

    @JvmStatic
    fun unwrapView(decorator: ValueHolder<ActivationView>): ActivationView {
        return decorator.getDecorated()
    }

    @JvmStatic
    fun createActivationPresenter(executor: Executor,
                                  view: ActivationView,
                                  activationInteractor: PhoneActivationInteractor,
                                  phoneInteractor: PhoneNumberInteractor,
                                  errorPresenter: ErrorProvider,
                                  resources: Resources,
                                  keyPassStatusInteractor: StatusInteractor,
                                  deviceManager: DeviceInfoManager): ActivationPresenter {
        // The presenter is built first and then passed, together with the executor, to
        // ExecutorActivationPresenter. Callers only ever receive that wrapper, not
        // DefaultActivationPresenter itself.
        val decorated = DefaultActivationPresenter(view, activationInteractor, phoneInteractor, errorPresenter, resources, keyPassStatusInteractor, deviceManager)
        return ExecutorActivationPresenter(executor, decorated)
    }

    @JvmStatic
    fun createActivationRepository(factory: DataSourceFactory, cacheManager: CacheManager,
                                   phoneNumberStatusTransformer: PhoneNumberStatusMapper,
                                   exceptionLogger: ErrorReporter): PhoneNumberActivationRepository {
        val isDebug = factory.enabled
        val activationDataSource = PhoneActivationDataSource()
        val endpoint = ServiceEndpoint.PHONE_ACTIVATION_STATUS
        // When the factory's enabled flag is true, a mock for the activation status endpoint,
        // built from BnppPhoneActivationStatusReponse, takes the place of the
        // PhoneActivationDataSource prepared by the factory.
        val dataSource = if (isDebug) {
            MockDataSource.forVersion(endpoint, BnppPhoneActivationStatusReponse::class.java)
        } else {
            factory.initForEndpoint(activationDataSource, endpoint)
        }

        // The network repository is imported under an alias because its simple name clashes with
        // the shared PhoneNumberActivationRepository interface that is returned.
        return BnppPhoneNumberActivationRepository(dataSource, cacheManager, phoneNumberStatusTransformer, exceptionLogger)
    }

    @JvmStatic
    fun createActivationInteractor(repository: PhoneNumberActivationRepository): PhoneActivationInteractor {
        return PhoneActivationInteractor(repository)
    }
}
