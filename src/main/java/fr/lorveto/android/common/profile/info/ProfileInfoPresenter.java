/*
 * Adds photo removal and upload, client-profile opening and name saving to ProfilePresenter's
 * actions.
 */
package fr.lorveto.android.common.profile.info;

import java.io.InputStream;

import fr.lorveto.android.common.profile.ProfilePresenter;

public interface ProfileInfoPresenter extends ProfilePresenter {
    void removePhoto();
    void openClientProfile();
    void uploadPicture(InputStream is);
    void saveName(String name);
}
