/*
 * Gives the overview delegate its toolbar from the cciToolbar view of the source once the parent
 * binding has run, and on unbind clears it before the parent's unbind.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

/**
 * Manage view binding for overview screen.
 *
 */
public class CCIOverviewDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {

  public CCIOverviewDelegate target;

  /**
   * Simple constructor.
   *
   * @param target An overview delegate
   * @param source An overview view
   */
  public CCIOverviewDelegate_ViewBinding(CCIOverviewDelegate target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCIOverviewDelegate target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    // The own field is cleared before super.unbind, the reverse of the constructor's order; a
    // repeat call has already thrown above.
    target.toolbar = null;

    super.unbind();
  }

}
