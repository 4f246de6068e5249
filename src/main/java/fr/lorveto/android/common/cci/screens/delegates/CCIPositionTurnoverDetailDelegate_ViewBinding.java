package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

/**
 * Manage view binding for position turnover detail screen.
 *
 */
public class CCIPositionTurnoverDetailDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {

  public CCIPositionTurnoverDetailDelegate target;

  /**
   * Simple constructor.
   *
   * @param target A position turnover detail delegate
   * @param source A position turnover detail view
   */
  public CCIPositionTurnoverDetailDelegate_ViewBinding(CCIPositionTurnoverDetailDelegate target, View source) {
    super(target, source);
    this.target = target;

    // Fails at bind time if the layout has no cciToolbar view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCIPositionTurnoverDetailDelegate target = this.target;
    // A second unbind throws rather than silently doing nothing, so double teardown shows up
    // immediately.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.toolbar = null;

    super.unbind();
  }

}
