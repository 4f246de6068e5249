/*
 * Static factories for the modify-family screen. The controller and the view holder are built the
 * same way as on the home screen. The session validator is assembled by choosing a data source
 * from the factory's flag, then handing it, along with the cache manager and error reporter, to a
 * SessionValidationRepository that is returned as a SessionValidator.
 */
package fr.lorveto.demat.subscription.modifyfamily

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyController
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyControllerImpl
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyView
import fr.lorveto.demat.subscription.validation.infrastructure.EmptySessionDataSource
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidationDataSource
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidationRepository
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidator
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

object ModifyFamilyComponents {
  @JvmStatic
  fun createController(
    executor: Executor,
    controllerImpl: ModifyFamilyControllerImpl
  ): ModifyFamilyController = ModifyFamilyDispatcher(executor, controllerImpl)

  /**
   * Gives back the view held inside the holder.
   */
  @JvmStatic
  fun unwrapDecorator(decorator: ValueHolder<ModifyFamilyView>) = decorator.getDecorated()

  @JvmStatic
  fun createDecorator(executor: MainThreadExecutor): ValueHolder<ModifyFamilyView> =
    DelegatingModifyFamilyView(executor)

  @JvmStatic
  fun createValidationController(
    cacheManager: CacheManager,
    factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
  ): SessionValidator {
    // When factory.isEnabled is true, the repository gets an EmptySessionDataSource and no
    // endpoint is set up. Otherwise, a new SessionValidationDataSource is initialised for the
    // DEMAT_SAVE_SUBSCRIPTION endpoint.
    val dataSource =
      if (factory.isEnabled) {
        EmptySessionDataSource()
      } else {
        factory.initForEndpoint(
          SessionValidationDataSource(),
          ServiceEndpoint.DEMAT_SAVE_SUBSCRIPTION
        )
      }
    return SessionValidationRepository(dataSource, cacheManager, exceptionLogger)
  }
}
