/*
 * Connects HelpMobileChangeFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment, and it routes clicks on
 * the close button to closeFragment. unbind reverses all of this and works only once per binding.
 */
package com.talnora.fpl.bnpp.keypass.ui.help;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.keypass.R;

public class HelpMobileChangeFragment_ViewBinding implements Unbinder {
  public HelpMobileChangeFragment target;

  public View closeButtonView;

  public HelpMobileChangeFragment_ViewBinding(final HelpMobileChangeFragment target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icRoundOne = Utils.findRequiredViewAsType(source, R.id.icRoundOne, "field 'icRoundOne'", TextView.class);
    target.icRoundTwo = Utils.findRequiredViewAsType(source, R.id.icRoundTwo, "field 'icRoundTwo'", TextView.class);
    target.icRoundThree = Utils.findRequiredViewAsType(source, R.id.icRoundThree, "field 'icRoundThree'", TextView.class);
    // The close button is both a field and a click target, so the raw view is kept in
    // closeButtonView for unbind to detach the listener later.
    view = Utils.findRequiredView(source, R.id.helpCloseButton, "field 'helpCloseButton' and method 'closeFragment'");
    target.helpCloseButton = Utils.castView(view, R.id.helpCloseButton, "field 'helpCloseButton'", Button.class);
    closeButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not reach
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeFragment();
      }
    });
  }

  @Override
  public void unbind() {
    HelpMobileChangeFragment target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.icRoundOne = null;
    target.icRoundTwo = null;
    target.icRoundThree = null;
    target.helpCloseButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
