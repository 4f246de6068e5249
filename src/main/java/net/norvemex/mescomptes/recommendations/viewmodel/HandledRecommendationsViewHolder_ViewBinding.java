/*
 * Fills and clears the four text fields of HandledRecommendationsViewHolder.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class HandledRecommendationsViewHolder_ViewBinding implements Unbinder {
  public HandledRecommendationsViewHolder target;

  public HandledRecommendationsViewHolder_ViewBinding(HandledRecommendationsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not a TextView.
    target.recommendationType = Utils.findRequiredViewAsType(source, R.id.recommendationType, "field 'recommendationType'", TextView.class);
    target.recommendationLabel = Utils.findRequiredViewAsType(source, R.id.recommendationLabel, "field 'recommendationLabel'", TextView.class);
    target.recommendationAccount = Utils.findRequiredViewAsType(source, R.id.recommendationAccount, "field 'recommendationAccount'", TextView.class);
    target.recommendationDate = Utils.findRequiredViewAsType(source, R.id.recommendationDate, "field 'recommendationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HandledRecommendationsViewHolder target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a later bind on this holder would throw a NullPointerException.
    target.recommendationType = null;
    target.recommendationLabel = null;
    target.recommendationAccount = null;
    target.recommendationDate = null;
  }
}
