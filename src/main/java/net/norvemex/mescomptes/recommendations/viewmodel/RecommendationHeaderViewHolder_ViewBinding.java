/*
 * Binds RecommendationHeaderViewHolder's four text fields and routes see-more button clicks to
 * onClickSeeMore, undoing both on unbind.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class RecommendationHeaderViewHolder_ViewBinding implements Unbinder {
  public RecommendationHeaderViewHolder target;

  /**
   * The button has no field on the holder; this reference exists only so unbind can remove its
   * click listener.
   */
  public View seeMoreButton;

  public RecommendationHeaderViewHolder_ViewBinding(final RecommendationHeaderViewHolder target, View source) {
    this.target = target;

    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.recommendationHeaderNumberTextView, "field 'numberTextView'", TextView.class);
    target.dateStartTextView = Utils.findRequiredViewAsType(source, R.id.recommendationHeaderDateStartTextView, "field 'dateStartTextView'", TextView.class);
    target.dateBeforeTextView = Utils.findRequiredViewAsType(source, R.id.recommendationHeaderDateBeforeTextView, "field 'dateBeforeTextView'", TextView.class);
    target.expertTextView = Utils.findRequiredViewAsType(source, R.id.recommendationHeaderExpertTextView, "field 'expertTextView'", TextView.class);
    // Throws IllegalStateException if the layout lacks the button, naming the method that needed
    // it.
    View view = Utils.findRequiredView(source, R.id.recommendationHeaderSeeMoreButton, "method 'onClickSeeMore'");
    seeMoreButton = view;
    // Debounced, so a burst of quick taps triggers onClickSeeMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationHeaderViewHolder target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTextView = null;
    target.dateStartTextView = null;
    target.dateBeforeTextView = null;
    target.expertTextView = null;

    // Removing the listener stops later taps from calling onClickSeeMore on a holder whose fields
    // are cleared.
    seeMoreButton.setOnClickListener(null);
    seeMoreButton = null;
  }
}
