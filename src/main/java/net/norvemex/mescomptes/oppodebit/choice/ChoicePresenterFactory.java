/*
 * Static provision helper that asks ChoicePresenterModule for the choice navigator and rejects a
 * null result.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import fr.lorveto.android.common.oppodebit.choice.ChoiceNavigator;
import fr.lorveto.android.common.oppodebit.choice.ChoiceView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;

public final class ChoicePresenterFactory {
  public static ChoiceNavigator newInstance(ChoicePresenterModule module, Executor executor,
      ChoiceView view, ErrorProvider errorProvider,
      OpposedDebitInteractor interactor, Resources resources) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so
    // the activity never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(executor, view, errorProvider, interactor, resources));
  }
}
