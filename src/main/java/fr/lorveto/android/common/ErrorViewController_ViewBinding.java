/*
 * Binds ErrorViewController's five view fields to views found under a source view, and clears them
 * on unbind. The constructor performs every lookup at once; unbind() nulls each field and the
 * stored target so the views can be released.
 */
package fr.lorveto.android.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ErrorViewController_ViewBinding implements Unbinder {
  public ErrorViewController target;

  public ErrorViewController_ViewBinding(ErrorViewController target, View source) {
    this.target = target;

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", ViewGroup.class);
    // The only optional lookup: a missing title view leaves the field null instead of throwing,
    // which is why ErrorViewController null-checks it.
    target.errorTitleTextView = Utils.findOptionalViewAsType(source, R.id.errorTitleTextView, "field 'errorTitleTextView'", TextView.class);
    target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.errorMessageTextView, "field 'errorMessageTextView'", TextView.class);
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.tryAgainButton, "field 'tryAgainButton'", Button.class);
    target.pictoImageView = Utils.findRequiredViewAsType(source, R.id.pictoImageView, "field 'pictoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErrorViewController target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.errorTitleTextView = null;
    target.errorMessageTextView = null;
    target.tryAgainButton = null;
    target.pictoImageView = null;
  }
}
