/*
 * Drives the rename dialog and acts as the AccountNameView. attach() stores the context, account
 * id and listener, registers this controller with the decorator and builds the dialog. refresh()
 * loads the names, and confirming sends the typed name, or the hint if the field is empty.
 * setLoading(true) enables both buttons and shows the field; setLoading(false) disables them and
 * shows the loading view.
 */
package fr.lorveto.android.common.account.name;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.StringResources;
import fr.lorveto.android.common.ui.view.ClearableEditText;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

public class ModifyAccountNameViewController implements AccountNameView {

    @BindView(ResourceIds.accountNameEditText) public ClearableEditText accountNameEditText;
    @BindView(ResourceIds.loadingView) public View loadingView;

    /**
     * Created by initDialog(). Every view callback uses it, so attach() must run before any
     * callback arrives.
     */
    public AlertDialog dialog;
    public final AccountNamePresenter presenter;
    public String accountId;
    public String newName;
    public Listener listener;
    public Context context;
    /**
     * Set by AnalyticsInjector after construction, separately from tracker, and used only on
     * confirm.
     */
    public AnalyticsTracker2 analytics;
    /**
     * Tracker supplied through the constructor; it reports each error shown.
     */
    public final AnalyticsTracker2 tracker;
    public final com.elnovex.executordecorator.ValueHolder<AccountNameView> viewDecorator;

    public ModifyAccountNameViewController(AccountNamePresenter presenter, com.elnovex.executordecorator.ValueHolder<AccountNameView> viewDecorator, AnalyticsTracker2 tracker) {
        this.presenter = presenter;
        this.viewDecorator = viewDecorator;
        this.tracker = tracker;
    }

    private void onConfirmClicked(View view) {
        // false disables the buttons and shows the loading view while the rename runs.
        setLoading(false);
        // An empty field falls back to the hint, which holds the original name. Clearing the field
        // and confirming therefore sends that original name.
        newName = accountNameEditText.getText().toString().isEmpty() ? accountNameEditText.getHint().toString() : accountNameEditText.getText().toString();
        analytics.trackButton("Valider modification libelle compte agrege", null, "Bouton");
        presenter.renameAccount(accountId, newName);
    }

    @Override public void showError(@NotNull ErrorDisplayModel errorMessage) {
        tracker.trackPopinError(errorMessage);
        // The rename dialog closes before the error alert opens, and setLoading(true) resets its
        // controls for the next time it is shown.
        dialog.dismiss();
        new AlertDialog.Builder(context)
                .setMessage(errorMessage.getMessage())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        setLoading(true);
    }

    @Override public void showAccountName(String originalName, String accountName) {
        accountNameEditText.setHint(originalName);
        accountNameEditText.setText(accountName);
        // Places the cursor after the current text.
        accountNameEditText.setSelection(accountNameEditText.getText().length());
        dialog.show();
        // The positive button's listener is replaced so the dialog stays open while renaming
        dialog.getButton(-1).setOnClickListener(view -> onConfirmClicked(view));
    }

    @Override public void showRenameSuccess(String accountName) {
        dialog.dismiss();
        listener.onRenamed(accountName);
        setLoading(true);
    }

    public final void initDialog() {
        final String title = context.getResources().getString(StringResources.modifyAccountNameTitle);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);

        builder.setPositiveButton(StringResources.confirm, null);
        builder.setNegativeButton(StringResources.cancel, null);

        final View contentView = LayoutInflater.from(context).inflate(LayoutIds.modifyAccountNameDialog, null, false);
        builder.setView(contentView);
        dialog = builder.create();

        ButterKnife.bind(this, contentView);
    }

    public void attach(Context context, String accountId, Listener listener) {
        this.context = context;
        this.accountId = accountId;
        this.listener = listener;
        // Makes this controller the decorator's target, so presenter results posted through the
        // main-thread executor reach it.
        viewDecorator.setValue(this);
        initDialog();
    }

    public final void setLoading(boolean loading) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. getButton can return
        // null before the dialog is shown, hence the null checks.
        final View confirmButton = dialog.getButton(-1);
        final View cancelButton = dialog.getButton(-2);

        if (cancelButton != null) { cancelButton.setEnabled(loading); }
        if (confirmButton != null) { confirmButton.setEnabled(loading); }

        loadingView.setVisibility(loading ? View.GONE : View.VISIBLE);
        accountNameEditText.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void refresh() {
        // Call after attach(). The result arrives through showAccountName, which opens the dialog.
        presenter.loadAccount(accountId);
    }

    public interface Listener {
        void onRenamed(String accountName);
    }

}
