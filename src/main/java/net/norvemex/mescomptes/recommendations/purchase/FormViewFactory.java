/*
 * Unwraps the purchase form view from its value holder through the presenter module. A null result
 * from the module becomes a NullPointerException raised by Dagger's provides check.
 */
package net.norvemex.mescomptes.recommendations.purchase;

import dagger.internal.Preconditions;
import net.norvemex.mescomptes.recommendations.purchase.form.PurchaseRecommendationView;

@SuppressWarnings("all")
public final class FormViewFactory {

  public static PurchaseRecommendationView unwrapFormView(
      PresenterModule module,
      com.elnovex.executordecorator.ValueHolder<PurchaseRecommendationView> viewHolder) {
    return Preconditions.checkNotNullFromProvides(module.unwrapFormView(viewHolder));
  }
}
