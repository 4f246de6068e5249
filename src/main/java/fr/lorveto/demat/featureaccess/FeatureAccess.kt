package fr.lorveto.demat.featureaccess

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenter
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessPresenterImpl
import fr.lorveto.demat.featureaccess.infrastructure.FeatureAccessView
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

object FeatureAccess {

    /**
     * The presenter is wrapped so that its calls go through the given executor.
     */
    @JvmStatic
    fun createFeatureAccessPresenter(
            executor: Executor,
            presenter: FeatureAccessPresenterImpl
    ): FeatureAccessPresenter = FeatureAccessExecutorWrapper(executor, presenter)

    /** @param decorator Le décorateur de la vue que l'on souhaite récupérer. */
    @JvmStatic
    fun unwrapView(decorator: ValueHolder<FeatureAccessView>) = decorator.getDecorated()

    /** @param executor L'executeur utilisé pour remonter les messages sur le thread principal. */
    @JvmStatic
    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<FeatureAccessView> =
            FeatureAccessViewDelegate(executor)
}
