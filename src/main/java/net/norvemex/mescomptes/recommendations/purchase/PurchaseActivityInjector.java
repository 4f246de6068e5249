/*
 * Stores injected values on the fields of a PurchaseRecommendationActivity: a value holder and a
 * presenter for each of the form, resume and validate screens. Each method only assigns the
 * reference, with no null check. PurchaseComponent calls all six in one pass, after the base
 * activity injections.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationPresenter;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationView;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

@SuppressWarnings("all")
public final class PurchaseActivityInjector {
  /**
   * The activity keeps the holder itself, not the unwrapped view, in formViewDecorator. In
   * PurchaseComponent the form presenter's view is unwrapped from this same memoised holder.
   */
  public static void injectFormViewProvider(
          PurchaseRecommendationActivity purchaseRecommendationActivity,
          com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView> formViewProvider) {
    purchaseRecommendationActivity.formViewDecorator = formViewProvider;
  }

  /**
   * The presenter stored here comes from PresenterModule.providePresenter, so it is the
   * executor-dispatching wrapper. Calls the activity makes on formPresenter return before the
   * delegate's work runs.
   */
  public static void injectFormPresenter(PurchaseRecommendationActivity purchaseRecommendationActivity,
                                         PurchaseRecommendationPresenter formPresenter) {
    purchaseRecommendationActivity.formPresenter = formPresenter;
  }

  public static void injectResumeViewProvider(
          PurchaseRecommendationActivity purchaseRecommendationActivity,
          com.elnovex.executordecorator.ValueHolder<ArbitrationResumeView> resumeViewProvider) {
    purchaseRecommendationActivity.resumeViewDecorator = resumeViewProvider;
  }

  public static void injectResumePresenter(PurchaseRecommendationActivity purchaseRecommendationActivity,
                                           ArbitrationResumePresenter resumePresenter) {
    purchaseRecommendationActivity.resumePresenter = resumePresenter;
  }

  public static void injectValidateViewProvider(
          PurchaseRecommendationActivity purchaseRecommendationActivity,
          com.elnovex.executordecorator.ValueHolder<RecommendationValidateView> validateViewProvider) {
    purchaseRecommendationActivity.validateViewDecorator = validateViewProvider;
  }

  public static void injectValidatePresenter(PurchaseRecommendationActivity purchaseRecommendationActivity,
                                             RecommendationValidatePresenter validatePresenter) {
    purchaseRecommendationActivity.validatePresenter = validatePresenter;
  }


}
