/*
 * Assembles the pieces of the arbitration form: a ValueHolder bound to the main-thread executor,
 * the decorated view taken from that holder, and a presenter whose calls pass through an executor
 * before reaching ArbitrationFormPresenter2. The factories in this package call these methods and
 * null-check their results.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import android.content.res.Resources;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.interactors.recommendation.RecommendationFinder;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormPresenter;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormPresenter2;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormView;

import java.util.concurrent.Executor;

public class ArbitrationRecommendationModule {

  public ArbitrationFormPresenter createFormPresenter(Executor executor,
                                                      ArbitrationFormView form,

                                                      RecommendationInteractor interactor,
                                                      RecommendationFinder finder,
                                                      Resources resources,
                                                      DateFormatter dateFormatter,
                                                      ErrorProvider errorProvider,
                                                      RecommendationEditor recommendationEditor) {

    // Wrapping in ExecutorFormPresenter means every presenter call returns at once and the
    // ArbitrationFormPresenter2 work happens on the given executor; the form passed in goes
    // unchanged to the inner presenter.
    return new ExecutorFormPresenter(executor, new ArbitrationFormPresenter2(form, interactor, finder, resources, dateFormatter, errorProvider, recommendationEditor));
  }

  public ArbitrationFormView getForm(ValueHolder<ArbitrationFormView> formProvider) {
    // Returns the holder's decorated view, not the view itself, so the presenter's calls go
    // through whatever the holder adds.
    return formProvider.getDecorated();
  }

  public ValueHolder<ArbitrationFormView> createFormProvider(MainThreadExecutor mainThreadExecutor) {
    return new ArbitrationFormProvider(mainThreadExecutor);
  }
}
