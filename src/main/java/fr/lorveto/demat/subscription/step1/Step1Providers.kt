/*
 * Builds the step-one collaborators for wiring: a CGU PDF repository whose link comes from the
 * endpoint resolver, a controller proxy built around an executor, and a view holder whose
 * decorated view can be unwrapped. Every function is static, and none keeps state between calls.
 */
package fr.lorveto.demat.subscription.step1

import fr.lorveto.demat.subscription.step1.infrastructure.CguPdfRepository
import fr.lorveto.demat.subscription.step1.infrastructure.CguPdfRepositoryImpl
import fr.lorveto.demat.subscription.step1.infrastructure.Step1Controller
import fr.lorveto.demat.subscription.step1.infrastructure.Step1ControllerImpl
import fr.lorveto.demat.subscription.step1.infrastructure.Step1View
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

object Step1Providers {

    @JvmStatic
    fun createCguPdfRepository(
        factory: DataSourceFactory,
        endPointStore: EndpointResolver
    ): CguPdfRepository {

        // When the factory reports enabled, no URI is built and the repository gets null, so each
        // fetchResult call returns Failure. Otherwise the LEGAL_NOTICE_ORL endpoint is resolved
        // against the server's base URL.
        return if (factory.isEnabled) {
            CguPdfRepositoryImpl(null)
        } else {
            CguPdfRepositoryImpl(
                endPointStore.buildEndpointUri(
                    ServiceEndpoint.LEGAL_NOTICE_ORL,
                    factory.server.buildBaseUrl()
                )
            )
        }
    }

    @JvmStatic
    fun createController(
        executor: Executor,
        controllerImpl: Step1ControllerImpl
    ): Step1Controller {
        // Callers receive the proxy built from the executor and the implementation, not
        // controllerImpl itself.
        return Step1ThreadedProxy(executor, controllerImpl)
    }

    @JvmStatic
    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<Step1View>) = decorator.getDecorated()

    @JvmStatic
    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<Step1View> {
        return Step1ViewPresenter(executor)
    }
}
