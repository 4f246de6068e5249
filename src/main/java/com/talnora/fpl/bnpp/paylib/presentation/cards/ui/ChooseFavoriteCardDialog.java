/*
 * Dialog that asks how a card should be marked as favorite and reports the answer to its target
 * fragment. The EXTRA_MODE argument picks the screen state: 1 shows the radio choice, pre-checked
 * when the card is already a Paylib favorite, and any other value shows a plain message instead.
 * Validating dismisses the dialog, then passes the card from the arguments and the result of
 * getSelectedMode to the target, which must implement ChooseFavoriteCardListener.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseDialogFragment;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.CardViewModel;

/**
 * Dialog letting the user choose the favorite mode of a card
 */
public class ChooseFavoriteCardDialog extends BaseDialogFragment {

    /** tag of this dialog */
    public static final String TAG = ChooseFavoriteCardDialog.class.getSimpleName();

    /* binded UI elements*/
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__change_favorite_title)
    public TextView titleTextView;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__change_favorite_simple_message)
    public TextView simpleMessageTextView;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__change_favorite_radiogroup)
    public RadioGroup favoriteGroup;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__change_favorite_card_paylib)
    public RadioButton favoriteModePaylib;

    /**
     * Implemented by the fragment set as target. CardListFragment is one such target, and it
     * pushes the result into its flag-change subject.
     */
    public interface ChooseFavoriteCardListener {
        void onFavoriteChosen(CardViewModel card, int mode);
    }

    public static ChooseFavoriteCardDialog newInstance(final CardViewModel card, final int choice) {
        final ChooseFavoriteCardDialog dialog = new ChooseFavoriteCardDialog();
        final Bundle arg = new Bundle();
        // The card is stored under "card" and read back by getCardModel, so it is restored with
        // the arguments when the dialog is recreated.
        arg.putParcelable("card", card);
        arg.putInt("EXTRA_MODE", choice);
        dialog.setArguments(arg);
        return dialog;
    }

    public final CardViewModel getCardModel() {
        // Reads the card from the arguments on every call instead of caching it in a field.
        return getArguments().getParcelable("card");
    }

    /**
     * Returns 2 only when the Paylib radio is checked; otherwise the call throws, so a caller sees
     * either 2 or an exception.
     */
    public final int getSelectedMode() {
        if (favoriteModePaylib.isChecked()) {
            return 2;
        }

        throw new IllegalArgumentException("mode not selected");
    }

    /**
     * Bound to the cancel button by the binding class. It closes the dialog without notifying the
     * target.
     */
    @OnClick
    public void onCancel() {
        dismiss();
    }

    @OnClick
    public void onValidate() {
        // The dialog is dismissed before the target check, so it closes even when that check
        // throws.
        dismiss();

        if (getTargetFragment() == null || !(getTargetFragment() instanceof ChooseFavoriteCardListener)) {
            throw new IllegalStateException("a target fragment must be set and implement ChooseFavoriteCardListener");
        }

        ((ChooseFavoriteCardListener) getTargetFragment()).onFavoriteChosen(getCardModel(), getSelectedMode());
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__dialog_change_favorite_card;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final CardViewModel card = getCardModel();

        // Example: mode 1 with a card whose getPaylibFavorite is true shows the choice title and a
        // checked radio, so OK reports mode 2.
        final int choice = getArguments().getInt("EXTRA_MODE");
        if (choice == 1) {
            // nominal case, let the user choose
            titleTextView.setText(R.string.paylib__card_change_favorite_title_choice);

            // For a card that is not a favorite, nothing is pre-checked.
            if (card.getPaylibFavorite()) {
                favoriteModePaylib.setChecked(true);
            }

        } else {
            // otherwise only show the simple message
            titleTextView.setText(R.string.paylib__card_change_favorite_title_simple);

            // Any mode other than 1, such as 0 or 2, hides the radio group and shows the simple
            // message instead.
            favoriteGroup.setVisibility(View.GONE);
            simpleMessageTextView.setVisibility(View.VISIBLE);

        }
    }

}
