/*
 * Calls the module's link-controller provider with an executor and a MessageNavigationHandler. A
 * null result becomes a NullPointerException through checkNotNullFromProvides.
 * DaggerAccountDetailComponent uses the result as the activity's link controller.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.Preconditions;

import fr.lorveto.account.message.infrastructure.MessageNavigationHandler;
import fr.lorveto.account.message.infrastructure.MessageNavigationListener;

import java.util.concurrent.Executor;

public final class MessageGatewayFactory {

    public static MessageNavigationListener provideMessageGateway(final AccountMessageModule instance, final Executor executor, final MessageNavigationHandler messageSource) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountMessageLinkController(executor, messageSource));
    }
}
