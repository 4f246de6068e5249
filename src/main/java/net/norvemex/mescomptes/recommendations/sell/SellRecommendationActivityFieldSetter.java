/*
 * Assigns the sell recommendation screen's view holders and presenters onto the fields of a
 * SellRecommendationActivity, with one static setter per field. Each setter only stores the
 * reference and does no null check, so a null argument leaves the field null. The fields are
 * written directly, so they must be visible to this package, and the activity can rely on them
 * only after the setters have run.
 */
package net.norvemex.mescomptes.recommendations.sell;

import com.elnovex.executordecorator.ValueHolder;

import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormPresenter;
import net.norvemex.mescomptes.recommendations.sell.form.SellRecommendationFormView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

public final class SellRecommendationActivityFieldSetter {
  /**
   * Stores the holder through which the real form view is attached, not the view itself.
   */
  public static void injectFormView(
      SellRecommendationActivity instance,
      ValueHolder<SellRecommendationFormView> formView) {
    instance.formViewDecorator = formView;
  }

  public static void injectResumeView(
      SellRecommendationActivity instance,
      ValueHolder<ArbitrationResumeView> resumeView) {
    instance.resumeViewDecorator = resumeView;
  }

  public static void injectValidateView(
      SellRecommendationActivity instance,
      ValueHolder<RecommendationValidateView> validateView) {
    instance.validateViewDecorator = validateView;
  }

  public static void injectFormPresenter(
      SellRecommendationActivity instance,
      SellRecommendationFormPresenter formPresenter) {
    instance.formPresenter = formPresenter;
  }

  public static void injectResumePresenter(
      SellRecommendationActivity instance,
      ArbitrationResumePresenter resumePresenter) {
    instance.resumePresenter = resumePresenter;
  }

  public static void injectValidatePresenter(
      SellRecommendationActivity instance,
      RecommendationValidatePresenter validatePresenter) {
    instance.validatePresenter = validatePresenter;
  }
}
