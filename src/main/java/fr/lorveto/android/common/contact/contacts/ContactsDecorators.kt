package fr.lorveto.android.common.contact.contacts

import com.elnovex.executordecorator.a
import fr.lorveto.shared.android.MainThreadExecutor

/**
 * Provides the contact views through executor decorators built on MainThreadExecutor.
 */
internal object ContactsDecorators {
    @JvmStatic
    fun provideContactsView(decorator: a<ContactsView>): ContactsView {
        return decorator.k()
    }

    @JvmStatic
    fun provideContactsViewDecorator(executor: MainThreadExecutor): a<ContactsView> {
        return net.norvemex.mescomptes.contact.customerjourneymecontent.ContactsDispatcher(executor)
    }

    @JvmStatic
    fun provideChatEntryView(decorator: a<ChatEntryView>): ChatEntryView {
        return decorator.k()
    }

    @JvmStatic
    fun provideChatEntryViewDecorator(executor: MainThreadExecutor): a<ChatEntryView> {
        return ContactsExecutorDecorator(executor)
    }
}
