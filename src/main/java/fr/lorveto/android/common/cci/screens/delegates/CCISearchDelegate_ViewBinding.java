/*
 * Adds the search delegate's toolbar to the base class's loader binding. unbind clears the toolbar
 * and this level's reference first, then lets the base clear the loader. Each level throws if its
 * own reference is already gone.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CCISearchDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
  public CCISearchDelegate searchDelegate;

  public CCISearchDelegate_ViewBinding(CCISearchDelegate searchDelegate, View source) {
    super(searchDelegate, source);

    this.searchDelegate = searchDelegate;

    searchDelegate.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCISearchDelegate target = this.searchDelegate;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.searchDelegate = null;

    target.toolbar = null;

    super.unbind();
  }
}
