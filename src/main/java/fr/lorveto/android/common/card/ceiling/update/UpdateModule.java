/*
 * Wires the card ceiling update screens. Each screen gets a presenter or flow object built from
 * injected collaborators and wrapped so its calls run on an injected Executor, plus a view wrapper
 * built on a MainThreadExecutor. Each view wrapper is handed out as a ValueHolder, which the
 * screen fills with itself through setValue, and as the view, taken from the holder with
 * getDecorated. wrapFlow and wrapView create a new wrapper per call, so the holder a screen fills
 * must be the same instance the flow's view came from, or the flow's calls are dropped.
 */
package fr.lorveto.android.common.card.ceiling.update;

import android.content.res.Resources;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.card.CardPresenter;
import fr.lorveto.android.common.card.ceiling.authentication.domain.CardCeilingAuthenticator;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

@SuppressWarnings("unused")
public class UpdateModule {
    /**
     * Builds the manager directly from the three repositories and the sync object, without a
     * wrapper. Both update paths in CardUpdateFlowImpl call into it.
     */
    public CardCeilingManager provideCardInteractor(CardCeilingDetailsRepository cardCeilingDetailsRepository, CardCeilingProvider cardCeilingProvider, CardCeilingUpdateRepository cardCeilingUpdateRepository, CardCeilingUpdateSync cardCeilingUpdateSync) {
        return new CardCeilingManager(cardCeilingDetailsRepository, cardCeilingProvider, cardCeilingUpdateRepository, cardCeilingUpdateSync);
    }

    public UpdatePresenter provideUpdatePresenter(Executor executor, CardCeilingUpdateView cardCeilingUpdateView, CardCeilingManager cardCeilingManager, CardInteractor cardInteractor, CardCeilingInteractor cardCeilingInteractor, ErrorProvider errorProvider, Resources resources, DateFormatter dateFormatter, CurrencyFormatter currencyFormatter, CeilingUpdateState ceilingUpdateState, CardPresenter cardPresenter, FeatureFlipper featureFlipper) {
        // The presenter is built against the view given here and then wrapped in
        // ExecutorUpdatePresenter, so its callbacks reach it through executor rather than
        // directly.
        UpdatePresenter target = new CardCeilingUpdatePresenter(cardCeilingManager, cardInteractor, cardCeilingInteractor, cardCeilingUpdateView, errorProvider, resources, dateFormatter, currencyFormatter, ceilingUpdateState, cardPresenter, featureFlipper);
        return new ExecutorUpdatePresenter(executor, target);
    }

    /**
     * Returns whatever the holder's getDecorated gives, with no further wrapping.
     */
    public CardCeilingUpdateView provideDecorated(ValueHolder<CardCeilingUpdateView> valueHolder) {
        return valueHolder.getDecorated();
    }

    public ValueHolder<CardCeilingUpdateView> wrapPresenter(MainThreadExecutor mainThreadExecutor) {
        return new ExecutorCardCeilingUpdateView(mainThreadExecutor);
    }

    /**
     * Wraps the summary presenter in ExecutorUpdateCallback, so onDone runs the presenter on
     * executor.
     */
    public UpdateCallback provideUpdateFlow(Executor executor, CardCeilingSummaryView cardCeilingUpdateView, DateFormatter dateFormatter, CeilingUpdateState ceilingUpdateState, CurrencyFormatter currencyFormatter, FeatureFlipper featureFlipper) {
        CardCeilingSummaryPresenter target = new CardCeilingSummaryPresenter(cardCeilingUpdateView, dateFormatter, currencyFormatter, ceilingUpdateState, featureFlipper);
        return new ExecutorUpdateCallback(executor, target);
    }

    public CardCeilingSummaryView provideFlowDecorated(ValueHolder<CardCeilingSummaryView> valueHolder) {
        return valueHolder.getDecorated();
    }

    public ValueHolder<CardCeilingSummaryView> wrapFlow(MainThreadExecutor mainThreadExecutor) {
        // Each call gives a new ExecutorUpdateFlowView with no delegate, so summary calls are
        // dropped until a screen calls setValue on it.
        return new ExecutorUpdateFlowView(mainThreadExecutor);
    }

    public CeilingUpdateListener provideCardUpdateFlow(Executor executor, CardCeilingDialogView dialogView, CardCeilingManager cardCeilingManager,
                                                Resources resources, ErrorProvider errorProvider, DateFormatter dateFormatter, CeilingUpdateState ceilingUpdateState, CurrencyFormatter currencyFormatter, CardCeilingAuthenticator authenticator) {

                    // Builds CardUpdateFlowImpl as an anonymous subclass with an empty body and
                    // wraps it in ExecutorCeilingUpdateListener bound to executor. In the
                    // constructor, resources and authenticator come last, unlike in this method's
                    // parameter list.
                    CeilingUpdateListener target = new CardUpdateFlowImpl(cardCeilingManager, dialogView, dateFormatter, errorProvider, ceilingUpdateState, currencyFormatter, resources, authenticator) {

        };
        return new ExecutorCeilingUpdateListener(executor, target);
    }

    /**
     * ExecutorUpdateView.getDecorated returns this, so the view returned here and the holder are
     * one object.
     */
    public CardCeilingDialogView provideViewDecorated(ValueHolder<CardCeilingDialogView> valueHolder) {
        return valueHolder.getDecorated();
    }

    /**
     * Exposes the dialog view wrapper, whose delegate must be attached with setValue before any calls are
     * delivered.
     */
    public ValueHolder<CardCeilingDialogView> wrapView(MainThreadExecutor mainThreadExecutor) {
        return new ExecutorUpdateView(mainThreadExecutor);
    }
}
