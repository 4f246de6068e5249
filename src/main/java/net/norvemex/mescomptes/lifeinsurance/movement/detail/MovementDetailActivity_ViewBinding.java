/*
 * Binds the activity's toolbar field to its view by id and nulls it on unbind. Target is cleared
 * the first time, so a second unbind throws.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class MovementDetailActivity_ViewBinding implements Unbinder {
  public MovementDetailActivity target;

  public MovementDetailActivity_ViewBinding(MovementDetailActivity target, View source) {
    this.target = target;

    // The lookup fails at once if the id is missing or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MovementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
