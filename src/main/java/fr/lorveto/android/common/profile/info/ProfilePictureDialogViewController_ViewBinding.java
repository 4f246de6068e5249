/*
 * Wires the profile picture bottom sheet. It looks up the remove, take and pick views, gives each
 * a debounced click listener that calls the matching presenter action and then dismisses the
 * dialog, and also stores all three as TextViews in the controller's buttons list. The three views
 * are kept in fields here so that unbind can detach their listeners. unbind also clears the
 * controller's view fields and can run only once.
 */
package fr.lorveto.android.common.profile.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.lorveto.android.common.R;

public class ProfilePictureDialogViewController_ViewBinding implements Unbinder {
    public ProfilePictureDialogViewController target;
    public View removePictureView;
    public View takePictureView;
    public View pickPictureView;

    public ProfilePictureDialogViewController_ViewBinding(final ProfilePictureDialogViewController profilePictureDialogViewController, View view) {
        this.target = profilePictureDialogViewController;
        // findRequiredView fails if the id is absent from the sheet layout, and its description
        // string names the field and handler in that error.
        View removeButton = Utils.findRequiredView(view, R.id.sheetRemovePictureView, "field 'removeView' and method 'onRemovePictureClick'");
        profilePictureDialogViewController.removeView = removeButton;
        this.removePictureView = removeButton;
        removeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The presenter action is invoked before dismiss, while the sheet is still
                // showing.
                profilePictureDialogViewController.presenter.removePicture();
                profilePictureDialogViewController.dialog.dismiss();
            }
        });
        View takeButton = Utils.findRequiredView(view, R.id.sheetTakePictureView, "method 'onTakePictureClick'");
        this.takePictureView = takeButton;
        takeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                profilePictureDialogViewController.presenter.takePicture();
                profilePictureDialogViewController.dialog.dismiss();
            }
        });
        View pickButton = Utils.findRequiredView(view, R.id.sheetPickPictureView, "method 'onPickPictureClick'");
        this.pickPictureView = pickButton;
        pickButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                profilePictureDialogViewController.presenter.pickPicture();
                profilePictureDialogViewController.dialog.dismiss();
            }
        });
        // The same three views are looked up again and cast to TextView, in take, pick, remove
        // order, which differs from the lookup order above. Each one is required, so none is
        // filtered and the list holds three entries.
        profilePictureDialogViewController.buttons = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.sheetTakePictureView, "field 'buttons'", TextView.class), Utils.findRequiredViewAsType(view, R.id.sheetPickPictureView, "field 'buttons'", TextView.class), Utils.findRequiredViewAsType(view, R.id.sheetRemovePictureView, "field 'buttons'", TextView.class));
    }

    @Override
    public void unbind() {
        ProfilePictureDialogViewController profilePictureDialogViewController = this.target;
        if (profilePictureDialogViewController != null) {
            this.target = null;
            profilePictureDialogViewController.removeView = null;
            profilePictureDialogViewController.buttons = null;
            // Listeners are removed so the views no longer reference the controller through the
            // anonymous listener classes.
            this.removePictureView.setOnClickListener(null);
            this.removePictureView = null;
            this.takePictureView.setOnClickListener(null);
            this.takePictureView = null;
            this.pickPictureView.setOnClickListener(null);
            this.pickPictureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
