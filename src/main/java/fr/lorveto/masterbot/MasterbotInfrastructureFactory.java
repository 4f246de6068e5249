/*
 * Exposes the ChatView held by a MasterbotPresenter as an injectable dependency.
 */
package fr.lorveto.masterbot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.masterbot.infrastructure.ChatView;

public final class MasterbotInfrastructureFactory implements Factory<ChatView> {
    public static ChatView provide(MasterbotPresenter masterbotPresenter) {
        // The view is read from the presenter on every call, and a null view makes
        // checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(masterbotPresenter.getView());
    }

    @Override
    public ChatView get() {
        throw null;
    }
}
