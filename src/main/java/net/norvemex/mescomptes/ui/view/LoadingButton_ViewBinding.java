/*
 * Binds and clears the three view fields of LoadingButton. The constructor looks up each id in the
 * source view, and ButterKnife fails if the view is missing or has the wrong type. unbind nulls
 * the fields once; a second call throws, because the first call already cleared the target
 * reference.
 */
package net.norvemex.mescomptes.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class LoadingButton_ViewBinding implements Unbinder {
  public LoadingButton target;

  public LoadingButton_ViewBinding(LoadingButton target, View source) {
    this.target = target;

    target.innerLayout = Utils.findRequiredViewAsType(source, R.id.innerLayout, "field 'innerLayout'", ViewGroup.class);
    target.innerButton = Utils.findRequiredViewAsType(source, R.id.innerButton, "field 'innerButton'", Button.class);
    target.innerProgressBar = Utils.findRequiredViewAsType(source, R.id.innerProgressBar, "field 'innerProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadingButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerLayout = null;
    target.innerButton = null;
    target.innerProgressBar = null;
  }
}
