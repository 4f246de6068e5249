// Stand-in for the other product's platform library (not served): the profile picture sheet's presenter.
package shared.platform.ui.common.profile.picture;

/**
 * Stand-in for shared.platform.ui.common.profile.picture.ProfilePicturePresenter (the other product's platform
 * library, not served): only the three actions of the profile picture sheet that ProfilePictureDialogViewController
 * calls.
 */
public interface ProfilePicturePresenter {

    void takePicture();

    void pickPicture();

    void removePicture();
}
