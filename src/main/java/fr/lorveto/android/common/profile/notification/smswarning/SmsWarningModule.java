/*
 * Builds the SMS warning pieces. createLoader wraps SmsWarningLoader so that load runs on the
 * given executor. provideViewDecorator creates a MainThreadSmsWarningView holder whose
 * getDecorated, returned by provideView, is that same object, so view calls made through it run on
 * the MainThreadExecutor.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class SmsWarningModule {
    public SmsWarningPresenter createLoader(ErrorProvider errorMapper, Executor executor, SmsWarningView view,
                                            ProfileNotificationService profileNotification) {
        return new AsyncSmsWarningLoader(executor, new SmsWarningLoader(errorMapper, view, profileNotification));
    }

    public SmsWarningView provideView(com.elnovex.executordecorator.ValueHolder<SmsWarningView> viewHolder) {
        return viewHolder.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<SmsWarningView> provideViewDecorator(MainThreadExecutor context) {
        return new MainThreadSmsWarningView(context);
    }
}
