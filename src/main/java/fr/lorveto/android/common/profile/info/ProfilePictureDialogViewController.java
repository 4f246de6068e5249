/*
 * Holds the presenter and bottom sheet dialog used by the profile picture sheet's click handlers.
 * The buttons list and removeView are assigned by ProfilePictureDialogViewController_ViewBinding.
 */
package fr.lorveto.android.common.profile.info;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import shared.platform.ui.common.profile.picture.ProfilePicturePresenter;

public abstract class ProfilePictureDialogViewController {
    public List<TextView> buttons;
    public final BottomSheetDialog dialog;
    public View removeView;
    public final ProfilePicturePresenter presenter;

    public ProfilePictureDialogViewController(ProfilePicturePresenter presenter, BottomSheetDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }
}
