/*
 * The constructor looks up the name EditText in the inflated view and stores it in the
 * DialogViewHolder, and unbind() clears it.
 */
package fr.lorveto.android.common.profile.info;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class ProfileNameController$DialogViewHolder_ViewBinding implements Unbinder {
    public ProfileNameController.DialogViewHolder target;

    public ProfileNameController$DialogViewHolder_ViewBinding(ProfileNameController.DialogViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view is not an EditText.
        target.profileInfoNameEditText = Utils.findRequiredViewAsType(source, ResourceIds.profile_info_name_edit_text, "field 'profileInfoNameEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        ProfileNameController.DialogViewHolder target = this.target;
        // A second unbind() throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileInfoNameEditText = null;
    }
}
