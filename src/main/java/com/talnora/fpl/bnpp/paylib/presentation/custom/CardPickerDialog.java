/*
 * A dialog fragment that lists cards and hands the chosen one back to its target fragment.
 * newInstance packs the cards and a title string resource into the fragment arguments. setupView
 * unpacks them into a CardPickerAdapter and the title view. A tap dismisses the dialog and then
 * forwards the card. The target fragment must be set and must implement
 * CardPickerAdapter.CardSelectListener, because the result is delivered through a cast to that
 * interface.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that shows a list of cards in a recycler view, and allows selection of a card from that list.
 */
public class CardPickerDialog extends BaseDialogFragment {

    public static final String TAG = CardPickerDialog.class.getSimpleName();

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cardChoiceList)
    public RecyclerView recyclerView;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.messageText)
    public TextView titleTextView;

    /**
     * Create a new instance of the Card Picker Dialog
     *
     * @param cards list of cards to display in recycler view
     * @param title resId for title string
     * @return a new CardPickerDialog
     */
    public static CardPickerDialog newInstance(List<EligibilityResponse.Card> cards, int title) {
        CardPickerDialog fragment = new CardPickerDialog();
        Bundle bundle = new Bundle();
        // Cards are stored as Parcelables under "CARDS" so they come back with the fragment
        // arguments. The caller's list is copied into a new ArrayList here.
        bundle.putParcelableArrayList("CARDS", new ArrayList<Parcelable>(cards));
        // title is a string resource id, not text; setupView passes it to setText(int).
        bundle.putInt("TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__dialog_choose_card;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        List<EligibilityResponse.Card> cards = new ArrayList<>();
        // This reads back the entries newInstance stored and casts each to Card, so the dialog is
        // meant to be created through newInstance.
        for (Parcelable p : getArguments().getParcelableArrayList("CARDS")) {
            cards.add((EligibilityResponse.Card) p);
        }

        CardPickerAdapter adapter = new CardPickerAdapter(cards, new CardPickerAdapter.CardSelectListener() {
            @Override
            public void onCardSelected(EligibilityResponse.Card card) {
                // The dialog is asked to close before the target is told about the card.
                dismiss();
                ((CardPickerAdapter.CardSelectListener) getTargetFragment()).onCardSelected(card);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A non-reversed layout puts the first card of the list at the top.
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        titleTextView.setText(getArguments().getInt("TITLE"));
    }


}
