/*
 * Supplies the purchase form's view holder and its presenter. provideFormViewProvider wraps the
 * main-thread executor in a FormViewValueHolder, and unwrapFormView takes the view back out of a
 * holder. providePresenter builds the real presenter around that view, then wraps it in an
 * ExecutorFormPresenter.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import java.util.concurrent.Executor;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationPresenter;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationPresenterImpl;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationView;

public class PresenterModule {

  public com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView> provideFormViewProvider(MainThreadExecutor mainThreadExecutor) {
    return new FormViewValueHolder(mainThreadExecutor);
  }

  public PurchaseRecommendationView unwrapFormView(com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView> delegate) {
    return delegate.getDecorated();
  }

  public PurchaseRecommendationPresenter providePresenter(
          Executor executor, PurchaseRecommendationView view,
          RecommendationInteractor recommendationInteractor, Resources resources,
          DateFormatter dateFormatter, ErrorProvider errorProvider,
          RecommendationEditor recommendationEditor) {

    // The view passed in here is, in PurchaseComponent, the one unwrapped from the memoised form
    // holder. The real presenter and the activity therefore share that holder.
    PurchaseRecommendationPresenter realSubject =
            new PurchaseRecommendationPresenterImpl(view, recommendationInteractor, resources, dateFormatter, errorProvider, recommendationEditor);

    // Calls to the presenter are dispatched on the given executor.
    ExecutorFormPresenter proxy = new ExecutorFormPresenter(executor,realSubject);

    return proxy;
  }
}
