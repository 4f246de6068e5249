/*
 * Wires the account specifications presenter and view through executor decorators. The presenter
 * implementation is wrapped in ExecutorAccountSpecificationPresenter with the given Executor. The
 * view holder is an ExecutorHubSavingsView built on the main thread executor, and unwrapDecorated
 * exposes the HubSavingsView it decorates.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.hubsavings.HubSavingsView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class AccountSpecificationsPresenterModule {
  fun providePresenter(
    executor: Executor,
    impl: AccountSpecificationsPresenterImpl
  ): AccountSpecificationsPresenter {
    return ExecutorAccountSpecificationPresenter(executor, impl)
  }

  fun unwrapDecorated(mutableDecorator: ValueHolder<HubSavingsView>): HubSavingsView =
    mutableDecorator.getDecorated()

  fun createMutableDecorator(
    executor: MainThreadExecutor
  ): ValueHolder<HubSavingsView> {
    return ExecutorHubSavingsView(executor)
  }
}
