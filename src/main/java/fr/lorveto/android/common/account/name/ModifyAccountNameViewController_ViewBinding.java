/*
 * ButterKnife binding for the controller. The constructor looks up the edit text and the loading
 * view in the source view and assigns them to the target, and unbind() clears them.
 */
package fr.lorveto.android.common.account.name;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.ui.view.ClearableEditText;

public class ModifyAccountNameViewController_ViewBinding implements Unbinder {
  public ModifyAccountNameViewController target;

  public ModifyAccountNameViewController_ViewBinding(ModifyAccountNameViewController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and names the field
    // in its message.
    target.accountNameEditText = Utils.findRequiredViewAsType(source, ResourceIds.accountNameEditText, "field 'accountNameEditText'", ClearableEditText.class);
    target.loadingView = Utils.findRequiredView(source, ResourceIds.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    ModifyAccountNameViewController target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameEditText = null;
    target.loadingView = null;
  }
}
