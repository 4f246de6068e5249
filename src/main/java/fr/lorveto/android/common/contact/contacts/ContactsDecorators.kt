/*
 * Factory functions that expose the contacts view and the chat entry view through ValueHolder
 * decorators built on the main-thread executor. Each view provider returns the holder's decorated
 * instance, so presenters call that wrapper rather than the raw view. @JvmStatic lets Java callers
 * use these as static methods.
 */
package fr.lorveto.android.common.contact.contacts

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor

internal object ContactsDecorators {
    @JvmStatic
    fun provideContactsView(decorator: ValueHolder<ContactsView>): ContactsView {
        return decorator.getDecorated()
    }

    @JvmStatic
    fun provideContactsViewDecorator(executor: MainThreadExecutor): ValueHolder<ContactsView> {
        return net.norvemex.mescomptes.contact.customerjourneymecontent.ContactsDispatcher(executor)
    }

    @JvmStatic
    fun provideChatEntryView(decorator: ValueHolder<ChatEntryView>): ChatEntryView {
        return decorator.getDecorated()
    }

    @JvmStatic
    fun provideChatEntryViewDecorator(executor: MainThreadExecutor): ValueHolder<ChatEntryView> {
        return ContactsExecutorDecorator(executor)
    }
}
