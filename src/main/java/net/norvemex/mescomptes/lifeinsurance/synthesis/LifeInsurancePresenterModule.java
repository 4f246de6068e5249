/*
 * Builds the synthesis presenter and places it behind a SynthesisDispatcher that holds the given
 * executor. Callers therefore receive the dispatcher as their SynthesisListener, not the presenter
 * itself.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis;

import android.content.res.Resources;

import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback;
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisListener;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import java.util.concurrent.Executor;

public class LifeInsurancePresenterModule {

    public SynthesisListener providePresenter(final Executor executor,
                                       LifeInsuranceSynthesisInteractor interactor,
                                       SynthesisCallback view,
                                       ErrorProvider errorProvider,
                                       CurrencyFormatter dateFormatter,
                                       DateFormatter amountFormatter,
                                       PercentFormatter valueFormatter,
                                       Resources resources
    ) {

        // The executor is not given to the presenter; only the dispatcher built below receives it.
        LifeInsuranceSynthesisPresenter proxyPresenter = new LifeInsuranceSynthesisPresenter(interactor, view,
                errorProvider,
                dateFormatter,
                amountFormatter,
                valueFormatter,
                resources);

        // Every caller of providePresenter gets this wrapper, so the only path to the presenter
        // runs through the dispatcher and its executor.
        return new SynthesisDispatcher(executor, proxyPresenter);
    }
}
