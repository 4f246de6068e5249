package net.norvemex.mescomptes.contact.accountdetail;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

import fr.lorveto.account.message.infrastructure.MessageNavigationView;

public final class MessageServiceFactory {
    /**
     * Turns the decorator held in valueHolder into the view handed to consumers; a null result
     * from the module is rejected by Preconditions.checkNotNullFromProvides.
     */
    public static MessageNavigationView provideView(AccountMessageModule module, ValueHolder<MessageNavigationView> valueHolder) {
        return Preconditions.checkNotNullFromProvides(module.provideMessageLinkPresenter(valueHolder));
    }
}
