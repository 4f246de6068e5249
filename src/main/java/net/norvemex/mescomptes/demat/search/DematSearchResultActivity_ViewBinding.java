/*
 * Copies six views of the result layout into DematSearchResultActivity's fields. It also connects
 * the no-result try-again button to tryAgainSearchDematOnClick; that button has no field of its
 * own in the activity. unbind empties the fields, detaches the listener and marks the binding as
 * cleared, and a second unbind throws.
 */
package net.norvemex.mescomptes.demat.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class DematSearchResultActivity_ViewBinding implements Unbinder {

  public DematSearchResultActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  public View tryAgainButton;

  public DematSearchResultActivity_ViewBinding(DematSearchResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.resultRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.rootViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.errorContainerLayout = Utils.findRequiredViewAsType(source, R.id.errorContainerLayout, "field 'errorContainerLayout'", FrameLayout.class);
    target.dematNoResultSentenceTextView = Utils.findRequiredViewAsType(source, R.id.dematNoResultSentenceTextView, "field 'dematNoResultSentenceTextView'", TextView.class);
    target.dematNoResultTextView = Utils.findRequiredViewAsType(source, R.id.dematNoResultTextView, "field 'dematNoResultTextView'", TextView.class);
    // Required view. The layout must contain this button even though only its click is used.
    View view = Utils.findRequiredView(source, R.id.dematNoResultTryAgainButton, "method 'tryAgainSearchDematOnClick'");
    tryAgainButton = view;
    // Debouncing turns rapid repeated taps into a single back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgainSearchDematOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DematSearchResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.viewFlipper = null;
    target.errorContainerLayout = null;
    target.dematNoResultSentenceTextView = null;
    target.dematNoResultTextView = null;

    // The listener is removed so the button no longer references the activity.
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
