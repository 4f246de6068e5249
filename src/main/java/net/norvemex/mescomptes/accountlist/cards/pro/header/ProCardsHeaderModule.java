package net.norvemex.mescomptes.accountlist.cards.pro.header;

import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;

/**
 * Provides the presenter and the view decorator of the pro cards header
 */
public class ProCardsHeaderModule {

    /**
     * Creates a new presenter, loaded through the given executor
     *
     * @param executor            Executor the presenter runs on
     * @param interactor          Interactor for domain model
     * @param viewDecorator       Decorated view
     * @param errorPresentationModelProvider Error Provider
     * @return A presenter
     */
    public CardsLoader createPresenter(Executor executor,
                                        CardInteractor interactor,
                                        ProCardsView viewDecorator,
                                        ErrorProvider errorPresentationModelProvider) {
        // The presenter gets the decorated view rather than the fragment, so its view calls go
        // through the decorator. ExecutorLoader pairs it with the given executor.
        return new ExecutorLoader(executor, new CardListProHeaderPresenter(viewDecorator, interactor, errorPresentationModelProvider));
    }

    /**
     * Returns the decorated view held by the decorator.
     *
     * @param valueHolder executor decorator
     * @return Decorated view
     */
    public ProCardsView unwrapView(com.elnovex.executordecorator.ValueHolder<ProCardsView> valueHolder){
        // For an ExecutorCardsViewDecorator, as createViewDecorator builds, getDecorated returns the
        // decorator itself.
        return valueHolder.getDecorated();
    }


    /**
     * Creates a new decorator forwarding view methods through the executor.
     *
     * @param context Main Thread executor
     * @return View decorator
     */
    public com.elnovex.executordecorator.ValueHolder<ProCardsView> createViewDecorator(MainThreadExecutor context) {
        // Each call builds a new decorator, with no delegate until setValue is called.
        return new ExecutorCardsViewDecorator(context);
    }
}
