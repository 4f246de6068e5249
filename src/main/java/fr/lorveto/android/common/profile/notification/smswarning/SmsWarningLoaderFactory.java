/*
 * Dagger provider for the SMS warning presenter. It delegates to SmsWarningModule.createLoader and
 * rejects a null result; with the module shown, the presenter runs its load on the given executor.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;

import java.util.concurrent.Executor;

public final class SmsWarningLoaderFactory {
    public static SmsWarningPresenter provideLoader(SmsWarningModule module, ErrorProvider errorMapper, Executor executor, SmsWarningView view, ProfileNotificationService profileNotification) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createLoader(errorMapper, executor, view, profileNotification));
    }
}
