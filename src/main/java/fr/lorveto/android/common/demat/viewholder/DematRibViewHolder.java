/*
 * Row holder for one DematRibViewModel entry. create inflates the row and binds the two text
 * fields. bind shows the name and number with their accessibility descriptions and sets a click
 * handler on the row. The view model's enable flag sends each click to either selection or retry
 * on the listener.
 */
package fr.lorveto.android.common.demat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.LayoutIds;
import fr.lorveto.android.common.ResourceIds;
import fr.lorveto.android.common.demat.rib.DematRibAdapter;
import fr.lorveto.android.common.demat.viewmodel.DematRibViewModel;
import fr.lorveto.android.common.StringResources;

public class DematRibViewHolder extends RecyclerView.ViewHolder {

    public static final int layoutId = LayoutIds.dematRib;

    public static DematRibViewHolder create(ViewGroup parent, DematRibAdapter.RibListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        DematRibViewHolder viewHolder = new DematRibViewHolder(view, listener);
        ButterKnife.bind(viewHolder, viewHolder.itemView);
        return viewHolder;
    }

    @BindView(ResourceIds.ribAccountNameTextView)
    public TextView accountNameTextView;

    @BindView(ResourceIds.ribAccountNumberTextView)
    public TextView accountNumberTextView;

    public final DematRibAdapter.RibListener listener;

    public DematRibViewHolder(View itemView, DematRibAdapter.RibListener listener) {
        super(itemView);
        this.listener = listener;
    }

    public void bind(final DematRibViewModel viewModel) {

            accountNameTextView.setText(viewModel.getName());
            // The description is a formatted string resource with the name as its argument, so
            // screen readers hear more than the bare name.
            accountNameTextView.setContentDescription(itemView.getResources().getString(StringResources.accountNameContentDescription, viewModel.getName()));
            accountNumberTextView.setText(viewModel.getNumber());
            accountNumberTextView.setContentDescription(viewModel.getAccessibilityNumber());

        // Each bind replaces the previous handler, so a recycled row reacts only with its current
        // view model.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enable is read when the row is tapped, not when it is bound, from the captured
                // view model; when false, the tap asks the listener to retry.
                if(viewModel.getEnable()) {
                    listener.onRibSelected(viewModel.getId(), viewModel.getName(), viewModel.getNumber());
                } else {
                    listener.onRetry();
                }
            }
        });
    }
}
