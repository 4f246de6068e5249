/*
 * Shows reason-field errors: each error is first passed to the analytics tracker's trackError,
 * then its message is set on the reason input layout.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.core.ui.feature.transfer.better.contract.TransferReasonView;
import app.core.common.platform.analytics.AnalyticsTracker;
import app.core.common.error.ErrorInfo;

public class BetterTransferStep1ReasonViewController implements TransferReasonView {
    public final AnalyticsTracker reasonPresenter;
    public TextInputLayout reasonTextInputLayout;
    public EditText reasonEditText;

    public BetterTransferStep1ReasonViewController(AnalyticsTracker presenter) {
        this.reasonPresenter = presenter;
    }

    /**
     * The input layout field must be bound beforehand, or the setError call fails.
     */
    @Override
    public void displayReasonError(ErrorInfo viewState) {
        this.reasonPresenter.trackError(viewState);
        this.reasonTextInputLayout.setError(viewState.message);
    }
}
