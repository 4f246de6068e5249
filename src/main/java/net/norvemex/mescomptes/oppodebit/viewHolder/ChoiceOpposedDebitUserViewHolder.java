/*
 * Displays one user entry in the opposed-debit choice list. create inflates the user cell, builds
 * the holder and lets ButterKnife fill its annotated view fields. bind then writes the user's name
 * and picture from the row's view model.
 */
package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitSelectionViewModel;

import net.norvemex.mescomptes.R;

public class ChoiceOpposedDebitUserViewHolder extends OpposedDebitChoiceViewHolder {

    @BindView(R.id.opposedChoiceUserImageView)
    public ImageView userImageView;

    @BindView(R.id.opposedChoiceUserTextView)
    public TextView userNameTextView;

    public static OpposedDebitChoiceViewHolder create(ViewGroup parent) {
        final View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_choice_opposed_user, parent, false);
        ChoiceOpposedDebitUserViewHolder viewHolder = new ChoiceOpposedDebitUserViewHolder(cellView);
        // ButterKnife.bind must run before bind() is ever called, because until then userImageView
        // and userNameTextView are still null.
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @Override
    public void bind(OpposedDebitSelectionViewModel viewModel) {
        // The cast assumes the adapter sends only the user subtype to this holder; any other view
        // model would throw ClassCastException here.
        final OpposedDebitSelectionViewModel.ChoiceOpposedDebitUserViewModel userViewModel = (OpposedDebitSelectionViewModel.ChoiceOpposedDebitUserViewModel) viewModel;
        userNameTextView.setText(userViewModel.getName());
        // getType() is passed straight to setImageResource, so it must be a drawable resource id.
        userImageView.setImageResource(userViewModel.getType());
    }

    public ChoiceOpposedDebitUserViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
