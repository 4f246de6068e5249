/*
 * Adds the snapshot delegate's toolbar, taken from R.id.cciToolbar, to the base loader binding.
 * unbind nulls the toolbar and this level's reference, then lets the base clear the loader.
 * Calling unbind twice throws.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class CCISnapshotDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
  public CCISnapshotDelegate snapshotDelegate;

  public CCISnapshotDelegate_ViewBinding(CCISnapshotDelegate snapshotDelegate, View source) {
    super(snapshotDelegate, source);

    this.snapshotDelegate = snapshotDelegate;

    snapshotDelegate.toolbar = Utils.c(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CCISnapshotDelegate target = this.snapshotDelegate;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.snapshotDelegate = null;

    target.toolbar = null;

    super.unbind();
  }
}
