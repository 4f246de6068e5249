/*
 * A static bridge that asks PresenterModule for the purchase form presenter. It forwards the
 * executor, form view, interactor, resources, date formatter, error provider and editor unchanged.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import java.util.concurrent.Executor;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationPresenter;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationView;

public final class PresenterFactory {

  public static PurchaseRecommendationPresenter createPresenter(
      PresenterModule module,
      Executor executor,
      PurchaseRecommendationView formView,
      RecommendationInteractor recommendationInteractor,
      Resources resources,
      DateFormatter dateFormatter,
      ErrorProvider errorProvider,
      RecommendationEditor recommendationEditor) {
    // Dagger's provides check throws NullPointerException if the module returns null, so callers
    // get either a presenter or an exception, never null.
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(
            executor,
            formView,
            recommendationInteractor,
            resources,
            dateFormatter,
            errorProvider,
        recommendationEditor));
  }
}
