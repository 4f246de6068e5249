/*
 * Dagger module for the opposition screen. It builds a ValueHolder proxy on the main-thread
 * executor and exposes its decorated view as the OppositionView. A CardOppositionPresenter bound
 * to that view is wrapped in an ExecutorOpposition driven by the given Executor. Presenter calls
 * therefore reach the activity only through the holder, whose value the activity sets in onStart
 * and clears in onStop.
 */
package net.norvemex.mescomptes.account.card.opposition;

import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import fr.lorveto.android.common.card.opposition.OppositionContract;
import fr.lorveto.android.common.card.opposition.OppositionView;
import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

@Module
public class CardOppositionModule {

    @Provides
    public OppositionContract provideCardOppositionService(Executor executor, OppositionView viewProxy, CardInteractor interactor,
                                                             ErrorProvider errorProvider, SessionStore sessionStore, Resources resources, SegmentResourceProvider segmentResourceProvider) {

        // The constructor takes resources before sessionStore, which is the reverse of this
        // method's parameter order.
        CardOppositionPresenter service = new CardOppositionPresenter(viewProxy, interactor, errorProvider, resources, sessionStore, segmentResourceProvider);
        // The presenter is wrapped so that calls on the returned contract go through the given
        // executor.
        return new ExecutorOpposition(executor, service);
    }

    @Provides
    public OppositionView provideOppositionView(com.elnovex.executordecorator.ValueHolder<OppositionView> viewProxy) {
        // The presenter receives this decorated view, not the activity, so its callbacks follow
        // whatever value the holder has at that moment.
        return viewProxy.getDecorated();
    }

    @Provides
    public com.elnovex.executordecorator.ValueHolder<OppositionView> provideViewProxy(MainThreadExecutor executor) {
        // The proxy uses the main-thread executor, which separates UI delivery from the executor
        // handed to ExecutorOpposition.
        return new DelegatingOppositionView(executor);
    }
}
