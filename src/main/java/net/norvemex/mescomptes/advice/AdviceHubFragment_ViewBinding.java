/*
 * Wires the advice hub layout to AdviceHubFragment: the constructor fills the fragment's four view
 * fields and installs click listeners that call the fragment's click methods for the
 * communication, note, video and receive rows. The binding keeps its own references to those four
 * clickable views, so unbind can remove their listeners after the fragment's fields are nulled.
 * unbind may run once; a second call throws.
 */
package net.norvemex.mescomptes.advice;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AdviceHubFragment_ViewBinding implements Unbinder {

  public AdviceHubFragment target;

  public View communicationLayout;
  public View noteLayout;
  public View videoLayout;
  public View receiveLayout;

  public AdviceHubFragment_ViewBinding(final AdviceHubFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent or, for typed lookups, if the view has another type.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.adviceRecommendationLinearLayout = Utils.findRequiredView(source, R.id.adviceRecommendationLinearLayout, "field 'adviceRecommendationLinearLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.adviceCommunicationLinearLayout, "field 'adviceCommunicationLinearLayout' and method 'onClickAdviceCommunicationLinearLayout'");
    target.adviceCommunicationLinearLayout = view;
    // The communication row is both a fragment field and a click target, so one lookup serves
    // both.
    communicationLayout = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call the
    // fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAdviceCommunicationLinearLayout();
      }
    });
    target.recommendationEntryPointTextview = Utils.findRequiredViewAsType(source, R.id.recommendationEntryPointTextview, "field 'recommendationEntryPointTextview'", TextView.class);
    // The note, video and receive rows have no fragment field, so only this binding holds
    // references to them.
    view = Utils.findRequiredView(source, R.id.adviceNoteLinearLayout, "method 'onClickAdviceNoteLinearLayout'");
    noteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAdviceNoteLinearLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.adviceVideoLinearLayout, "method 'onClickAdviceVideoLinearLayout'");
    videoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAdviceVideoLinearLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.adviceReceiveLinearLayout, "method 'onClickAdviceReceiveLinearLayout'");
    receiveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAdviceReceiveLinearLayout();
      }
    });
  }

  @Override
  public void unbind() {
    AdviceHubFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.viewFlipper = null;
    target.adviceRecommendationLinearLayout = null;
    target.adviceCommunicationLinearLayout = null;
    target.recommendationEntryPointTextview = null;

    // The listeners are removed so the rows no longer call into the fragment after its views are
    // released.
    communicationLayout.setOnClickListener(null);
    communicationLayout = null;
    noteLayout.setOnClickListener(null);
    noteLayout = null;
    videoLayout.setOnClickListener(null);
    videoLayout = null;
    receiveLayout.setOnClickListener(null);
    receiveLayout = null;
  }
}
