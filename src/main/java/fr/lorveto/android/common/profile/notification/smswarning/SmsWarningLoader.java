/*
 * Decides whether an SMS warning message is shown, and which one. It calls checkAndClearSmsWarning
 * on the ProfileNotificationService and, only when that returns true, reads isNotificationEnabled
 * and reports the result to the view. Network failures are mapped to an ErrorDisplayModel and
 * shown, while session failures end the load with no view call.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.session.SessionStore;

public class SmsWarningLoader implements SmsWarningPresenter {
    public final ErrorProvider errorMapper;
    public SmsWarningView view;
    public ProfileNotificationService profileNotification;

    public SmsWarningLoader(ErrorProvider errorMapper,
                            SmsWarningView view,
                            ProfileNotificationService profileNotification) {
        this.errorMapper = errorMapper;
        this.view = view;
        this.profileNotification = profileNotification;
    }

    @Override
    public void load() {
        try {
            // When this is false, nothing reaches the view. Example: true, then
            // isNotificationEnabled true, leads to showLoading; true, then false, leads to
            // hideLoading.
            boolean hasToUpdate = profileNotification.checkAndClearSmsWarning();
            if (hasToUpdate) {
                boolean smsNotificationEnabled = profileNotification.isNotificationEnabled();
                if (smsNotificationEnabled) {
                    view.showLoading();
                } else {
                    view.hideLoading();
                }
            }
        } catch (SessionStore.SessionException sessionException) {
            // Session errors are deliberately ignored here.
        } catch (NetworkException networkException) {
            ErrorDisplayModel errorDisplayModel = errorMapper.toError(networkException);
            // Other exception types are not caught here and leave load.
            view.showError(errorDisplayModel);
        }
    }
}
