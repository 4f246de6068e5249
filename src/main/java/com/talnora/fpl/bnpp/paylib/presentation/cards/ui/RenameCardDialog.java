/*
 * Dialog for entering a new name for a card. The card travels in the arguments, and the text field
 * starts with the card's type as its text and the card's code as its hint. Confirming hands the
 * card and the typed text to the target fragment through RenameCardListener, while cancel only
 * closes the dialog. Build it with newInstance and set a target fragment that implements the
 * listener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseDialogFragment;

public class RenameCardDialog extends BaseDialogFragment {

    public interface RenameCardListener {
        /**
         * Receives the card from the arguments and the raw text of the field, which the dialog
         * neither trims nor checks and which may be empty.
         */
        void emitCardRenamed(EligibilityResponse.Card card, String name);
    }

    public static final String TAG = RenameCardDialog.class.getSimpleName();

    private static final String CARD_KEY = "card";

    @BindView(R.id.paylib__card_rename_text)
    public EditText renameCard;

    public static RenameCardDialog newInstance(EligibilityResponse.Card card) {
        RenameCardDialog dialog = new RenameCardDialog();
        Bundle args = new Bundle();
        args.putParcelable(CARD_KEY, card);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__dialog_rename_card;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Show the keyboard when the dialog opens
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        EligibilityResponse.Card card = getCard();
        // For example, a card with an empty type shows its code only as a grey hint, and
        // validating without typing sends an empty string.
        renameCard.setHint(card.getCode());
        if (!TextUtils.isEmpty(card.getCardType())) {
            renameCard.setText(card.getCardType());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renameCard.requestFocus();
    }

    @OnClick
    public void onCancel() {
        dismiss();
    }

    @OnClick
    public void onValidate() {
        dismiss();
        // The dialog is already dismissed at this point, so a missing or wrong target fragment
        // closes it and then throws.
        if (getTargetFragment() == null || !(getTargetFragment() instanceof RenameCardListener)) {
            throw new IllegalStateException("a target fragment must be set and implement RenameCardListener");
        }
        ((RenameCardListener) getTargetFragment()).emitCardRenamed(getCard(), renameCard.getText().toString());
    }

    public final EligibilityResponse.Card getCard() {
        // Read again from the arguments on each call; it returns whatever card was passed to
        // newInstance.
        return getArguments().getParcelable(CARD_KEY);
    }
}
