/*
 * Wires the news detail delegate's toolbar to the cciToolbar view of the given source after the
 * parent binding has bound its own views, and clears it again on unbind, which may run only once
 * per binding.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

/**
 * Manage view binding for news details screen.
 *
 */
public class CCINewsDetailDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {

  public CCINewsDetailDelegate target;

  /**
   * Simple constructor.
   *
   * @param target News delegate
   * @param source News view
   */
  public CCINewsDetailDelegate_ViewBinding(CCINewsDetailDelegate target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCINewsDetailDelegate target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Nulling the target first makes any second unbind call throw.
      this.target = null;
    }

    target.toolbar = null;

    super.unbind();
  }
}
