/*
 * Supplies the Dagger bindings for the FAQ search screen. Each value holder is built around the
 * MainThreadExecutor, and a matching provider casts its getDecorated() result to the plain view
 * interface, so other injected classes receive the decorated view rather than the activity itself.
 * The search handler is likewise wrapped with the injected Executor before the activity receives
 * it.
 */
package net.norvemex.mescomptes.contact.faq.search

import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.contact.contacts.ContactsView
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.FaqSearchHandler
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.SearchQueryHandler
import fr.lorveto.shared.android.MainThreadExecutor
import net.norvemex.mescomptes.contact.customerjourneymecontent.ContactsDispatcher
import java.util.concurrent.Executor

@Module
object FaqSearchModule {

    @Provides
    @JvmStatic
    fun provideViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<FaqSearchView> =
            ExecutingFaqSearchCallback(executor)

    /**
     * Throws ClassCastException when provided if the decorated object does not implement
     * FaqSearchView.
     */
    @Provides
    @JvmStatic
    fun unwrapViewDecorator(decorator: com.elnovex.executordecorator.ValueHolder<FaqSearchView>) =
            decorator.getDecorated() as FaqSearchView

    /**
     * The activity's submitSearch calls go through this wrapper, which holds the injected Executor
     * and FaqSearchHandler.
     */
    @Provides
    @JvmStatic
    fun provideController(
            executor: Executor,
            impl: @JvmSuppressWildcards FaqSearchHandler
    ): SearchQueryHandler = ExecutingFaqSearchRepository(executor, impl)

    @Provides
    @JvmStatic
    fun provideAdvisorViewDecorator(executor: MainThreadExecutor):
            @JvmSuppressWildcards com.elnovex.executordecorator.ValueHolder<ContactsView> = ContactsDispatcher(executor)

    /**
     * The cast assumes that getDecorated() on this decorator returns an object implementing ContactsView.
     */
    @Provides
    @JvmStatic
    fun unwrapAdvisorView(decorator: com.elnovex.executordecorator.ValueHolder<ContactsView>) =
            decorator.getDecorated() as ContactsView
}
