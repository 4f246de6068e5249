/*
 * Wires the choice screen's presenter: an AccountIconChoicePresenter is wrapped in an
 * ExecutorChoicePresenter, so that every navigator call is handed to the supplied Executor.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.oppodebit.choice.ChoiceNavigator;
import fr.lorveto.android.common.oppodebit.choice.ChoiceView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;

@Module
public class ChoicePresenterModule {

    @Provides public ChoiceNavigator createPresenter(Executor executor, ChoiceView view, ErrorProvider errorProvider, OpposedDebitInteractor interactor, Resources resources) {
        // The presenter constructor takes resources before interactor, unlike this method's
        // parameter order.
        AccountIconChoicePresenter delegate = new AccountIconChoicePresenter(view, errorProvider, resources, interactor);
        return new ExecutorChoicePresenter(executor, delegate);
    }
}
