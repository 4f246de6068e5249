/*
 * Dagger bindings for the transfer screen. Each presenter type is a decorator built from the
 * concrete presenter and the injected Executor. Each view type is a ValueHolder built on
 * MainThreadExecutor, which the activity fills, and its getDecorated result is also provided.
 */
package net.norvemex.mescomptes.profile.transfer

import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.profile.instanttransfer.access.AccessChecker
import fr.lorveto.android.common.profile.instanttransfer.access.AccessView
import fr.lorveto.android.common.profile.instanttransfer.access.InstantTransferAccessChecker
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccess
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessPresenter
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

@Module
object ProfileTransferModule {

  /**
   * The activity receives this decorator, not InstantTransferAccessChecker itself.
   */
  @Provides
  @JvmStatic
  fun provideInstantTransferSettingsAccess(executor: Executor,
      presenter: InstantTransferAccessChecker): AccessChecker =
      ExecutorInstantTransferAccessDecorator(executor, presenter)

  /**
   * The provided type is whatever getDecorated returns.
   */
  @Provides
  @JvmStatic
  fun unwrapInstantTransferView(decorator: ValueHolder<AccessView>) = decorator.getDecorated()


  /**
   * The holder is built on the main thread executor.
   */
  @Provides
  @JvmStatic
  fun createInstantTransferViewDecorator(executor: MainThreadExecutor): ValueHolder<AccessView> =
      ExecutorAccessDecorator(executor)

  /**
   * International counterpart of the instant transfer access binding.
   */
  @Provides
  @JvmStatic
  fun provideInternationalTransferSettingsAccess(executor: Executor,
      presenter: InternationalTransferAccessPresenter): InternationalTransferAccess =
      ExecutorInternationalTransferDecorator(executor, presenter)

  /**
   * As with the instant transfer view, the type comes from getDecorated.
   */
  @Provides
  @JvmStatic
  fun unwrapInternationalTransferView(
      decorator: ValueHolder<InternationalTransferAccessView>) =
      decorator.getDecorated()


  /**
   * Holder the activity fills with itself.
   */
  @Provides
  @JvmStatic
  fun createInternationalTransferViewDecorator(
      executor: MainThreadExecutor): ValueHolder<InternationalTransferAccessView> =
      ExecutorInternationalTransferViewDecorator(executor)
}
