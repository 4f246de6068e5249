/*
 * Holds the construction rules for the first card upgrade step, parameterised by a card type
 * string given at creation. It builds the interactor with that card type and builds the presenter
 * wrapped in a Step1ExecutorPresenter. It also creates three ValueHolder wrappers around a
 * main-thread executor, one each for the PDF, promo and step views. The unwrap methods turn each
 * holder back into its view type through getDecorated, so a wrapper can serve both as the holder
 * whose delegate is set and as the view handed to other objects.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import android.content.res.Resources;

import fr.lorveto.card.CardVisualProvider;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.core.interactors.card.CardUpgradeInteractor;
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester;
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import net.norvemex.mescomptes.accountlist.cards.upgrade.pdf.PdfView;

import java.util.concurrent.Executor;

public class Step1Module {

    /**
     * Fixed for the lifetime of the module, so every interactor this module creates receives the
     * same card type.
     */
    public final String cardType;

    public Step1Module(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Builds a new interactor on each call. The card type comes from the module and every other
     * argument comes from the caller, in the order the constructor takes them.
     */
    public CardUpgradeInteractor createCardUpgradeInteractor(CardInteractor cardInteractor,
                                                             CardUpgradeOptionsRepository upgradeOptionsRepository,
                                                             CardUpgradeRequester cardUpgradeRequester,
                                                             CardUpgradeTextRepository textRepository,
                                                             CardUpgradeCryptogramRepository cryptogramRepository,
                                                             UpgradeConfiguration upgradeConfiguration) {
        return new CardUpgradeInteractor(cardType,
                cardInteractor,
                upgradeOptionsRepository,
                cardUpgradeRequester,
                textRepository,
                cryptogramRepository,
                upgradeConfiguration);
    }
 
    /**
     * Only the Step1ExecutorPresenter wrapper receives the executor; the inner
     * UpgradeStep1Presenter gets the views, the interactor and the helpers. The wrapper is what is
     * returned as UpgradeStep1Actions.
     */
    public UpgradeStep1Actions createPresenter(Executor executor,
                                                UpgradeStep1View view,
                                                PromoView promoView,
                                                CardUpgradeInteractor cardUpgradeInteractor,
                                                Resources resources,
                                                CurrencyFormatter currencyFormatter,
                                                CardVisualProvider cardTypeToDrawableMapper,
                                                FeatureFlipper featureFlipper) {
        return new Step1ExecutorPresenter(executor,
                new UpgradeStep1Presenter(view,
                        promoView,
                        cardUpgradeInteractor,
                        resources,
                        currencyFormatter,
                        cardTypeToDrawableMapper, featureFlipper));
    }

    // decorator unwrapping
    public PdfView unwrapPdfView(com.elnovex.executordecorator.ValueHolder<PdfView> value) {
        // For an ExecutorPdfCallbacks holder, getDecorated returns the holder itself. The view
        // handed out therefore posts each callback through its executor to whatever delegate has
        // been set.
        return value.getDecorated();
    }

    public PromoView unwrapSecondView(com.elnovex.executordecorator.ValueHolder<PromoView> value) {
        return value.getDecorated();
    }

    public UpgradeStep1View unwrapThirdView(com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> value) {
        return value.getDecorated();
    }

    /**
     * Each call creates a fresh wrapper bound to the given executor, so two injections produce two
     * independent holders, each with its own delegate.
     */
    public com.elnovex.executordecorator.ValueHolder<PdfView> providePdfViewDecorator(MainThreadExecutor executor) {
        return new ExecutorPdfCallbacks(executor);
    }

    /**
     * Uses the same pattern for the promo view, with Step1ExecutorView as the wrapper.
     */
    public com.elnovex.executordecorator.ValueHolder<PromoView> provideSecondDecorator(MainThreadExecutor executor) {
        return new Step1ExecutorView(executor);
    }

    /**
     * Uses the same pattern for the step view, with Step1ExecutorListView as the wrapper.
     */
    public com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> provideThirdDecorator(MainThreadExecutor executor) {
        return new Step1ExecutorListView(executor);
    }

}
