/*
 * Assigns each view field of RecommendationValidateViewController from the source view by id, and
 * clears them all again on unbind.
 */
package net.norvemex.mescomptes.recommendations.validate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class RecommendationValidateViewController_ViewBinding implements Unbinder {
  public RecommendationValidateViewController target;

  public RecommendationValidateViewController_ViewBinding(RecommendationValidateViewController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the layout or the view has another type. A layout change therefore fails here
    // rather than later in showRecommendation.
    target.finishLinearLayout = Utils.findRequiredViewAsType(source, R.id.recommendationHeaderFinishListLayout, "field 'finishLinearLayout'", LinearLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.recommendationValidDateSentenceTextView, "field 'dateTextView'", TextView.class);
    target.startTitleTextView = Utils.findRequiredViewAsType(source, R.id.recommendationStartTitleTextView, "field 'startTitleTextView'", TextView.class);
    target.startPercentTextView = Utils.findRequiredViewAsType(source, R.id.recommendationStartPercentTextView, "field 'startPercentTextView'", TextView.class);
    target.startPercentProgressBar = Utils.findRequiredViewAsType(source, R.id.recommendationStartPercentProgressBar, "field 'startPercentProgressBar'", ProgressBar.class);
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.recommendationStartCardImageView, "field 'cardImageView'", ImageView.class);
    target.balanceImageView = Utils.findRequiredViewAsType(source, R.id.recommendationStartBalanceImageView, "field 'balanceImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendationValidateViewController target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, which marks the binding as cleared.
    this.target = null;

    // After this the controller's fields are null, so showRecommendation must not run again until
    // a new binding is created.
    target.finishLinearLayout = null;
    target.dateTextView = null;
    target.startTitleTextView = null;
    target.startPercentTextView = null;
    target.startPercentProgressBar = null;
    target.cardImageView = null;
    target.balanceImageView = null;
  }
}
