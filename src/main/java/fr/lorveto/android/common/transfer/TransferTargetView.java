/*
 * A compound layout that shows the name, number, balance and optional future balance of an account
 * taking part in a transfer. Subclasses provide the layout and the view ids through abstract
 * getters. The constructor inflates that layout into this view and looks up the child views once.
 * The two setters then copy a TransferTargetViewModel into those views. One setter is the full
 * version with balance visibility, color and accessibility text; the other is a reduced version
 * that hides the future balance.
 */
package fr.lorveto.android.common.transfer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.lorveto.android.common.ResourceIds2;
import fr.lorveto.android.common.StringResources;
import fr.lorveto.transfer.shared.viewmodel.TransferTargetViewModel;

public abstract class TransferTargetView extends RelativeLayout {

    public final TextView accountNameView;
    public final TextView accountNumberView;
    public final TextView accountBalanceView;
    public final View accountFutureBalanceLayout;
    public final TextView accountFutureBalanceView;

    public TransferTargetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransferTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating must come before the findViewById calls, or they would return null. The
        // abstract getters run from the superclass constructor, before any subclass fields are
        // set, so they must return values that do not depend on subclass instance fields.
        LayoutInflater.from(getContext()).inflate(getLayout(), this, true);

        // Each id must point to a TextView in the inflated layout. Any other view type makes the
        // cast throw a ClassCastException during construction.
        accountNameView = (TextView) findViewById(getAccountNameId());
        accountNumberView = (TextView) findViewById(getAccountNumberId());
        accountBalanceView = (TextView) findViewById(getAccountBalanceId());
        accountFutureBalanceLayout = findViewById(getAccountFutureBalanceViewId());
        accountFutureBalanceView = (TextView) findViewById(getAccountFutureBalanceId());
        readStyleAttributes(attrs);
    }

    /**
     * Ids returned by these getters are used only once, in the constructor.
     */
    public abstract int getLayout();

    public abstract int getAccountNameId();

    public abstract int getAccountNumberId();

    public abstract int getAccountBalanceId();

    public abstract int getPositiveColorResId();

    public abstract int getNegativeColorResId();

    public abstract int getAccountFutureBalanceViewId();

    public abstract int getAccountFutureBalanceId();

    public final void readStyleAttributes(AttributeSet attrs) {
        final TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, ResourceIds2.STYLEABLE_TRANSFER_TARGET, 0, 0);
        final int transferTargetDisplayMode = attributeArray.getInteger(ResourceIds2.TRANSFER_TARGET_INDEX, 0);
        // The TypedArray goes back to the system pool after recycle and must not be read
        // afterwards.
        attributeArray.recycle();
    }

    public void setAccountNameAndNumber(final String accountName, final String accountNumber) {
        accountNameView.setText(accountName);
        accountNumberView.setText(accountNumber);
    }

    /**
     * Hides or shows the wrapper layout and the text together, so the two never disagree.
     */
    public void setAccountFutureBalanceLayoutVisibility(final int visibility) {
        this.accountFutureBalanceLayout.setVisibility(visibility);
        this.accountFutureBalanceView.setVisibility(visibility);
    }

    public void setTransferHistoryTargetViewModel(TransferTargetViewModel transferTargetViewModel) {
        accountNameView.setText(transferTargetViewModel.getName());
        accountNumberView.setText(transferTargetViewModel.getNumber());
        accountBalanceView.setText(transferTargetViewModel.getBalance());
        // This setter leaves the balance's visibility, color and content description unchanged, so
        // a view reused after setTransferTargetViewModel keeps those earlier values.
        accountFutureBalanceView.setVisibility(GONE);
        accountFutureBalanceLayout.setVisibility(GONE);
    }

    public void setTransferTargetViewModel(TransferTargetViewModel transferTargetViewModel) {
        accountNameView.setText(transferTargetViewModel.getName());
        accountNumberView.setText(transferTargetViewModel.getNumber());
        accountBalanceView.setText(transferTargetViewModel.getBalance());
        // Accessibility
        accountBalanceView.setContentDescription(getContext().getString(StringResources.ACCOUNT_BALANCE_DESCRIPTION, transferTargetViewModel.getBalance()));
        accountBalanceView.setVisibility(transferTargetViewModel.getShouldDisplayBalance() ? VISIBLE : GONE);

        // A subclass that returns 0 for either color id opts out of coloring, and the balance
        // keeps whatever text color it already had.
        if (getPositiveColorResId() != 0 && getNegativeColorResId() != 0) {
            accountBalanceView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), transferTargetViewModel.isBalancePositive() ? getPositiveColorResId() : getNegativeColorResId()));
        }

        accountFutureBalanceView.setText(transferTargetViewModel.getFutureBalance());
        accountFutureBalanceView.setVisibility(transferTargetViewModel.getShouldDisplayFutureBalance() ? VISIBLE : GONE);
        // Both the text and its wrapper follow the same flag. For example, a flag of false sets
        // both to GONE.
        accountFutureBalanceLayout.setVisibility(transferTargetViewModel.getShouldDisplayFutureBalance() ? VISIBLE : GONE);
    }
}
