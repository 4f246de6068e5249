/*
 * Binds the order delegate's toolbar to the cciToolbar view found in the source, after the parent
 * binding, and releases it on unbind.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

/**
 * Manage view binding for order screen.
 *
 */
public class CCIOrderDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {

  public CCIOrderDelegate target;

  /**
   * Simple constructor.
   *
   * @param target An order delegate
   * @param source An order view
   */
  public CCIOrderDelegate_ViewBinding(CCIOrderDelegate target, View source) {
    super(target, source);
    this.target = target;

    // ButterKnife throws when no cciToolbar view exists or it is not a Toolbar, and the quoted
    // field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCIOrderDelegate target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.toolbar = null;

    super.unbind();
  }

}
