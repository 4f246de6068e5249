/*
 * Presenter contract for the enrolled pre-home screen: start, stop and logIn with a
 * profile-notification model.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import fr.lorveto.shared.android.authentication.ProfileNotificationDisplayModel;

public interface EnrolledPresenter {
    void logIn(String userId, ProfileNotificationDisplayModel profileNotificationDisplayModel);

    void start();

    void stop();
}
