package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

/**
 * Manage view binding for news filter screen.
 *
 */
public class CCINewsFilterDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {

  public CCINewsFilterDelegate target;

  /**
   * Simple constructor.
   *
   * @param target A News filter delegate
   * @param source A News filter view
   */
  public CCINewsFilterDelegate_ViewBinding(CCINewsFilterDelegate target, View source) {
    super(target, source);
    this.target = target;

    // Fails at bind time if the layout has no cciToolbar view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCINewsFilterDelegate target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.toolbar = null;

    super.unbind();
  }

}
