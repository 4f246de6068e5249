/*
 * Creates an SmsWarningDialog from a presenter and a view holder, without checking either for
 * null.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

public final class SmsWarningDialogFactory {
    public static SmsWarningDialog create(SmsWarningPresenter loader, com.elnovex.executordecorator.ValueHolder<SmsWarningView> viewDecorator) {
        return new SmsWarningDialog(loader, viewDecorator);
    }
}
