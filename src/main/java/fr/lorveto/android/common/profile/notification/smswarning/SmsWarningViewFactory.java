/*
 * Dagger provider that exposes the view held by a ValueHolder through
 * SmsWarningModule.provideView, rejecting a null result.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

public final class SmsWarningViewFactory {
    public static SmsWarningView provideView(SmsWarningModule module, com.elnovex.executordecorator.ValueHolder<SmsWarningView> viewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(viewHolder));
    }
}
