package fr.lorveto.android.common.profile.notification.smswarning;

/**
 * Exposes the decorator's view side, which is the decorator itself.
 */
public final class SmsWarningViewFactory implements dagger.internal.b<SmsWarningView> {
    public static SmsWarningView provideView(SmsWarningModule module, com.elnovex.executordecorator.a<SmsWarningView> viewHolder) {
        return dagger.internal.c.e(module.provideView(viewHolder));
    }
}
