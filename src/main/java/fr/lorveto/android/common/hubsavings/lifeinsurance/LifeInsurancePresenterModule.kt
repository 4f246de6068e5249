/*
 * Wires the life insurance screen: the view comes from an ExecutorLifeInsuranceView holder built
 * on the main thread executor, and the header presenter impl is wrapped in
 * ExecutorLifeInsuranceDelegate with the injected executor.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

class LifeInsurancePresenterModule {

    fun provideViewDecorator(executor: MainThreadExecutor): ValueHolder<LifeInsuranceView> {
        return ExecutorLifeInsuranceView(executor)
    }

    fun provideView(viewDecorator: ValueHolder<LifeInsuranceView>): LifeInsuranceView {
        return viewDecorator.getDecorated()
    }

    fun providePresenter(impl: LifeInsuranceHeaderPresenterImpl, executor: Executor): LifeInsuranceHeaderPresenter {
        return ExecutorLifeInsuranceDelegate(executor, impl)
    }
}
