/*
 * Binds the shared loader view of a CCIScreenInnerDelegate from a source view, and clears it again
 * on unbind. Only one unbind is allowed, because the guard throws IllegalStateException once the
 * target reference has been cleared.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CCIScreenInnerDelegate_ViewBinding implements Unbinder {
  public CCIScreenInnerDelegate target;

  public CCIScreenInnerDelegate_ViewBinding(CCIScreenInnerDelegate target, View source) {
    this.target = target;

    target.loaderView = Utils.findRequiredView(source, R.id.cciGeneralLoader, "field 'loaderView'");
  }

  @Override
  public void unbind() {
    CCIScreenInnerDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loaderView = null;
  }
}
