/*
 * Shows a single message card whose text is the label of a TooManyOperationsMessageItem. create
 * inflates cellview_future_too_many_operations_message and binds messageTextView before returning.
 */
package net.norvemex.mescomptes.ui.displaymodel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.future.TooManyOperationsMessageItem;

public class FutureTooManyOperationsMessageViewHolder extends CardViewHolder2<TooManyOperationsMessageItem> {

    @BindView(R.id.messageTextView) public TextView messageTextView;


    public static FutureTooManyOperationsMessageViewHolder create(ViewGroup parent) {
        FutureTooManyOperationsMessageViewHolder holder = new FutureTooManyOperationsMessageViewHolder( inflate(parent, R.layout.cellview_future_too_many_operations_message) );
        ButterKnife.bind(holder, holder.itemView);
        return holder;
    }

    public FutureTooManyOperationsMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(TooManyOperationsMessageItem model) {
        // The label is set on every bind, so a reused holder always shows the current item's text.
        messageTextView.setText( model.getLabel() );
    }
}
