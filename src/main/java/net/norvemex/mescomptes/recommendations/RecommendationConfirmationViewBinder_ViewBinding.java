/*
 * Fills and clears the view fields of a RecommendationConfirmationViewBinder. The constructor
 * looks up each of the four views by id under source and stores it on target. unbind sets them and
 * target to null, and it may run only once.
 */
package net.norvemex.mescomptes.recommendations;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class RecommendationConfirmationViewBinder_ViewBinding implements Unbinder {
  public RecommendationConfirmationViewBinder target;

  public RecommendationConfirmationViewBinder_ViewBinding(
      RecommendationConfirmationViewBinder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name appears in that exception's message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.recommendationFinishTitleTextView, "field 'titleTextView'", TextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.recommendationFinishPercentTextView, "field 'percentTextView'", TextView.class);
    target.percentProgressBar = Utils.findRequiredViewAsType(source, R.id.recommendationFinishProgressBar, "field 'percentProgressBar'", ProgressBar.class);
    target.plusImageView = Utils.findRequiredViewAsType(source, R.id.recommendationFinishPlusImageView, "field 'plusImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendationConfirmationViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.percentTextView = null;
    target.percentProgressBar = null;
    target.plusImageView = null;
  }
}
