/*
 * Dagger module that wraps the loader implementation in ExecutorDocumentsLoader with the
 * main-thread executor. It also supplies the view holder as an ExecutorDocumentsAndStatementsProxy
 * built on the same executor type.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoader
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoaderImpl
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsSessionView
import fr.lorveto.shared.android.MainThreadExecutor

@Module
class PresenterModule {
    @Provides
    fun createController(impl: DocumentsAndStatementsLoaderImpl, executor: MainThreadExecutor): DocumentsAndStatementsLoader = ExecutorDocumentsLoader(executor, impl)

    /**
     * Code asking for a DocumentsAndStatementsSessionView receives whatever getDecorated returns
     * from the provided holder, not the fragment itself.
     */
    @Provides
    fun unwrapDecorator(decorator: ValueHolder<DocumentsAndStatementsSessionView>): DocumentsAndStatementsSessionView = decorator.getDecorated()

    @Provides
    fun createDecorator(executor: MainThreadExecutor): ValueHolder<DocumentsAndStatementsSessionView> = ExecutorDocumentsAndStatementsProxy(executor)
}
