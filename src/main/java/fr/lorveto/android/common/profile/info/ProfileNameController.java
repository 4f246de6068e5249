/*
 * Shows a dialog for editing the profile name and sends the entered text to the presenter.
 * showEditDialog inflates the content view and builds the AlertDialog with a positive listener
 * supplied by DialogViewHolder. It then binds the holder's EditText to that view, fills it from
 * the display model, shows the dialog and records a screen view. The holder and its listener share
 * the controller's presenter and tracker.
 */
package fr.lorveto.android.common.profile.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.StringResources;
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public class ProfileNameController {
    public final AnalyticsTracker2 tracker;
    public final ProfileInfoPresenter presenter;
    public Context context;

    public ProfileNameController(ProfileInfoPresenter presenter, Context context, AnalyticsTracker2 tracker) {

        this.presenter = presenter;
        this.context = context;
        this.tracker = tracker;
    }

    public void showEditDialog(UserDisplayModel userDisplayModel, int positiveMessageId) {
        DialogViewHolder holder = new DialogViewHolder(presenter, tracker);
        View dialogContentView = LayoutInflater.from(context).inflate(LayoutIds.dialog_profile_name, null, false);
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(StringResources.profile_name_edit)
                .setPositiveButton(positiveMessageId, holder.createPositiveListener())
                .setNegativeButton(StringResources.cancel, null)
                .setView(dialogContentView)
                .create();

        // Binding must come before bindProfile, which dereferences profileInfoNameEditText;
        // without it the field is still null.
        ButterKnife.bind(holder, dialogContentView);
        holder.bindProfile(userDisplayModel);
        dialog.show();
        // The screen hit is sent each time the dialog is shown, not when the name is saved.
        tracker.newContent("Parametres").withScreen("Parametres/profil/modifier nom profil").send();      // parametres/profil/modifier nom profil
    }

    public static class DialogViewHolder {

        public final ProfileInfoPresenter presenter;
        public final AnalyticsTracker2 tracker;
        @BindView(ResourceIds.profile_info_name_edit_text)
        public EditText profileInfoNameEditText;

        public DialogViewHolder(ProfileInfoPresenter presenter, AnalyticsTracker2 tracker) {
            this.presenter = presenter;
            this.tracker = tracker;
        }

        public void bindProfile(UserDisplayModel userDisplayModel) {
            profileInfoNameEditText.setHint(userDisplayModel.getAuthentName());
            profileInfoNameEditText.setText(userDisplayModel.getName());
            // Places the cursor at the end of the text, for example at position 5 for a
            // five-character name.
            profileInfoNameEditText.setSelection(profileInfoNameEditText.getText().length());
        }

        public DialogInterface.OnClickListener createPositiveListener() {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The text is read when the button is clicked, so it reflects the user's
                    // edits. It is saved as typed, with no trimming or empty check here.
                    presenter.saveName(profileInfoNameEditText.getText().toString());
                    dialog.dismiss();
                    // The parameter is only added to the tracker; this listener does not send it.
                    tracker.addParam("Modifnom", "1");
                }
            };
        }
    }
}
