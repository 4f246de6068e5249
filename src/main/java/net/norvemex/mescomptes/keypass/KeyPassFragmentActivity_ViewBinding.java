/*
 * Looks up the toolbar of KeyPassFragmentActivity by id and stores it on the activity, then clears
 * it on unbind.
 */
package net.norvemex.mescomptes.keypass;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class KeyPassFragmentActivity_ViewBinding implements Unbinder {
  public KeyPassFragmentActivity target;

  public KeyPassFragmentActivity_ViewBinding(KeyPassFragmentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    KeyPassFragmentActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
