/*
 * Provides the demat loader and view objects, each scoped to DematScope, so one instance exists
 * per component. The ValueHolder that the fragment injects is the same scoped instance whose
 * getDecorated() supplies DematView, which keeps the two linked.
 */
package net.norvemex.mescomptes.demat

import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.demat.DematLoader
import fr.lorveto.android.common.demat.DematLoaderImpl
import fr.lorveto.android.common.demat.DematView
import fr.lorveto.shared.android.MainThreadExecutor

@Module
class DocumentsModule {

    @DematScope
    @Provides
    fun createRepository(impl: DematLoaderImpl, executor: MainThreadExecutor): DematLoader =
        ExecutorDematLoader(executor, impl)

    @DematScope
    @Provides
    fun unwrapDecorator(decorator: com.elnovex.executordecorator.ValueHolder<DematView>): DematView = decorator.getDecorated()

    @DematScope
    @Provides
    fun createDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DematView> =
        DematCallbackProxy(executor)
}
