/*
 * Static setters that put each presenter and view holder into the matching field of an
 * ArbitrationRecommendationActivity, so the activity can be filled after it exists rather than
 * through a constructor. Each method writes one field and nothing else; none checks for null or
 * for a field already set, so calling one twice simply overwrites the earlier value.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import com.elnovex.executordecorator.ValueHolder;

import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormPresenter;
import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormView;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumeView;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidatePresenter;
import net.norvemex.mescomptes.recommendations.validate.RecommendationValidateView;

final public class ArbitrationActivityInjectors {

  public static void injectFormPresenter(ArbitrationRecommendationActivity maker, ArbitrationFormPresenter formPresenter) {
    maker.formPresenter = formPresenter;
  }

  /**
   * The parameter is named formExecutor, but the value is the ValueHolder stored in
   * formViewDecorator.
   */
  public static void injectFormExecutor(ArbitrationRecommendationActivity maker, ValueHolder<ArbitrationFormView> formExecutor) {
    maker.formViewDecorator = formExecutor;
  }

  /**
   * Despite the parameter name formPresenter, the value goes to resumePresenter.
   */
  public static void injectResumePresenter(ArbitrationRecommendationActivity maker, ArbitrationResumePresenter formPresenter) {
    maker.resumePresenter = formPresenter;
  }

  public static void injectResumeExecutor(ArbitrationRecommendationActivity maker, ValueHolder<ArbitrationResumeView> formExecutor) {
    maker.resumeViewDecorator = formExecutor;
  }

  public static void injectValidatePresenter(ArbitrationRecommendationActivity maker, RecommendationValidatePresenter formPresenter) {
    maker.validatePresenter = formPresenter;
  }

  public static void injectValidateExecutor(ArbitrationRecommendationActivity maker, ValueHolder<RecommendationValidateView> validateViewValueHolder) {
    maker.validateViewDecorator = validateViewValueHolder;
  }

}
