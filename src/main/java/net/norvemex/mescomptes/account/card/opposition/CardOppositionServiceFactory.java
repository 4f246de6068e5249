/*
 * Static helper that forwards every dependency to
 * CardOppositionModule.provideCardOppositionService and returns the result. It holds no state and
 * no module of its own, so the caller must supply the module instance.
 */
package net.norvemex.mescomptes.account.card.opposition;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.card.opposition.OppositionContract;
import fr.lorveto.android.common.card.opposition.OppositionView;
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

/**
 * Provides the opposition presenter built by {@link CardOppositionModule}.
 */
public final class CardOppositionServiceFactory {

    /**
     * The returned presenter passes through checkNotNullFromProvides before being handed back.
     */
    public static OppositionContract provide(CardOppositionModule module, Executor executor, OppositionView viewProxy, CardInteractor interactor,
                                             ErrorProvider errorProvider, SessionStore sessionStore, Resources resources, SegmentResourceProvider segmentResourceProvider) {
        // Arguments pass through in the module's parameter order: executor, viewProxy, interactor,
        // errorProvider, sessionStore, resources, then segmentResourceProvider.
        return Preconditions.checkNotNullFromProvides(module.provideCardOppositionService(executor, viewProxy, interactor, errorProvider, sessionStore, resources, segmentResourceProvider));
    }
}
