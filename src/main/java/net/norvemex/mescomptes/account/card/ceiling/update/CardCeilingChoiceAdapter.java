/*
 * Supplies the cell layout and view holder for a list of card ceiling choices. inflateView
 * inflates one cell without attaching it to the parent. createViewHolder looks up the value,
 * impossible-message and check views inside that cell and hands them to the holder together with
 * the accessibility formatter. The formatter is built once per adapter and shared by every cell.
 * Subclasses supply only the string resource that the formatter uses as its header.
 */
package net.norvemex.mescomptes.account.card.ceiling.update;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import fr.lorveto.android.common.card.ceiling.update.ViewModelListAdapter;
import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.R;

public abstract class CardCeilingChoiceAdapter extends ViewModelListAdapter {

    /**
     * Stays null until the first getAccessibilityFormatter call; after that it keeps the Context
     * from the first cell it was built for.
     */
    public CeilingValueAccessibilityFormatter accessibilityFormatter = null;

    public CardCeilingChoiceAdapter(List<CardCeilingsUpdatePossibilityDisplayModel> displayList, int selectedPosition) {
        super(displayList, selectedPosition);
    }

    @Override
    public ViewHolder createViewHolder(View view, int position) {
        TextView value = (TextView) view.findViewById(R.id.cardCeilingsUpdateValueTextView);
        TextView impossibleMessage = (TextView) view.findViewById(R.id.cardCeilingsUpdateImpossibltTextView);
        CheckedTextView valueCheck = (CheckedTextView) view
                .findViewById(R.id.cardCeilingsUpdateCheckedTextView);

        // Each holder gets the same formatter instance; the context argument matters only on the
        // first call.
        return new ViewHolder(getAccessibilityFormatter(view.getContext()), value, impossibleMessage, valueCheck, view, position);
    }

    @Override
    public View inflateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_ceilings_card_choice, parent, false);
    }

    /**
     * Synchronized so two first calls cannot each build a formatter; once the field is set, later
     * context arguments are ignored.
     */
    public final synchronized CeilingValueAccessibilityFormatter getAccessibilityFormatter(
            final Context context) {
        if (accessibilityFormatter == null) {
            accessibilityFormatter = new CeilingValueAccessibilityFormatter(context) {

                @Override
                public String getHeader() {
                    // The header string is looked up on every call from the subclass resource id,
                    // using the captured context.
                    return context.getString(getImpossibleMessageResId());
                }
            };
        }
        return accessibilityFormatter;
    }

    @StringRes
    public abstract int getImpossibleMessageResId();

}
