/*
 * Android view for the SMS warning result, showing each outcome as an AlertDialog with a single OK
 * button. attach stores the Context and registers this dialog as the holder's target, and detach
 * undoes both. startLoading starts the presenter, whose results come back through the holder.
 */
package fr.lorveto.android.common.profile.notification.smswarning;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

public class SmsWarningDialog implements SmsWarningView {
    public SmsWarningPresenter loader;
    public com.elnovex.executordecorator.ValueHolder<SmsWarningView> viewDecorator;
    /**
     * Set by attach and cleared by detach; showDialog and the string lookups need it to be
     * non-null.
     */
    public Context context;


    public SmsWarningDialog(SmsWarningPresenter loader,
                            com.elnovex.executordecorator.ValueHolder<SmsWarningView> viewDecorator) {
        this.loader = loader;
        this.viewDecorator = viewDecorator;
    }

    public final void showDialog(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(StringResources.dialogOk, null)
                .show();
    }

    public void detach() {
        // Clearing the holder first means tasks that run after detach find no target and never
        // reach the cleared context.
        viewDecorator.setValue(null);
        this.context = null;
    }

    public void attach(Context context) {
        // The context is stored before registering, so a callback delivered right after
        // registration already has it.
        this.context = context;
        viewDecorator.setValue(this);
    }

    @Override
    public void showError(@NotNull ErrorDisplayModel errorDisplayModel) {
        showDialog(errorDisplayModel.getMessage());
    }

    @Override
    public void showLoading() {
        // Shows the smsWarningEnabled text; hideLoading below shows smsWarningDisabled.
        showDialog(context.getString(StringResources.smsWarningEnabled));
    }

    @Override
    public void hideLoading() {
        showDialog(context.getString(StringResources.smsWarningDisabled));
    }


    public void startLoading() {
        loader.load();
    }
}
