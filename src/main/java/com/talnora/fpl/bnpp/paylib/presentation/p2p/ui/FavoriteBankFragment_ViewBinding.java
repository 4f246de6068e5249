/*
 * Connects the fragment's four view fields to views found by id under a root view, and clears them
 * again. The constructor throws when any id is missing or the view has another type. unbind nulls
 * every field and can run only once.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.talnora.fpl.bnpp.paylib.R;

public class FavoriteBankFragment_ViewBinding implements Unbinder {
  public FavoriteBankFragment target;

  public FavoriteBankFragment_ViewBinding(FavoriteBankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted field name appears in that error.
    target.validateButton = Utils.findRequiredViewAsType(source, R.id.paylib__valide_favorite_bank_btn, "field 'validateButton'", Button.class);
    target.reportedButton = Utils.findRequiredViewAsType(source, R.id.paylib__repoted_favorite_bank_btn, "field 'reportedButton'", TextView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.paylib__close_favorite_bank, "field 'closeButton'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.paylib__change_favorite_bank_loading, "field 'progressBar'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    FavoriteBankFragment target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.validateButton = null;
    target.reportedButton = null;
    target.closeButton = null;
    target.progressBar = null;
  }
}
