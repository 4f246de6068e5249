/*
 * Gets the message view from the module's simulator-presenter provider, given the cached message
 * holder, and throws NullPointerException when the module returns null.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.Preconditions;

import fr.lorveto.account.message.infrastructure.MessageView;

public final class MessageSourceFactory {

    public static MessageView provideMessageSource(final AccountMessageModule instance, final com.elnovex.executordecorator.ValueHolder<MessageView> sinkProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideEPrivateSimulatorPresenter(sinkProvider));
    }
}
