/*
 * Shows sort options, an ascending-order checkbox and a cancel button in an untitled,
 * transparent-backed dialog, and reports choices to a SortingDialogListener. Callers set the
 * listener, menu id and ascending flag through the setters before the view is built, because
 * onCreateView reads selectedMenuId and isAscendingOrder once to seed the adapter and checkbox.
 * Tapping an item or toggling the checkbox notifies the listener when one is set, then dismisses
 * the dialog; cancel only dismisses.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.brataza.cci.mobile.module.accountsv2.adapters.PortfolioSortingPopupListAdapter;

import fr.lorveto.android.common.cci.R;

import androidx.fragment.app.DialogFragment;

public class PortfolioSortingDialog extends DialogFragment {


    /**
     * Callback interface for handling click events
     */
    public interface SortingDialogListener {
        void onSortingItemClick(String sortingType);

        void onAscendingCheckClick(boolean isAscending);
    }

    /**
     * May stay null; every callback checks it first, so the dialog still closes without reporting.
     */
    public SortingDialogListener sortingDialogListener;
    public ListView listView;

    public PortfolioSortingPopupListAdapter sortingPopupListAdapter;

    public String selectedMenuId;

    public CCIButton btnCancel;

    public CheckBox ascendingOrderCheck;

    /**
     * Defaults to true, so the checkbox starts checked unless setAscendingOrder(false) runs first.
     */
    public boolean isAscendingOrder = true;

    public PortfolioSortingDialog() {

    }

    public View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public AdapterView.OnItemClickListener onSortingListItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter is given the stored selectedMenuId, while the listener gets the id
            // looked up from the tapped position.
            sortingPopupListAdapter.setSelectedMenuId(selectedMenuId);
            sortingPopupListAdapter.notifyDataSetChanged();
            if (sortingDialogListener != null) {
                sortingDialogListener.onSortingItemClick(sortingPopupListAdapter.getSelectedMenuIdFromArray(position));
            }
            dismiss();
        }
    };

    public CompoundButton.OnCheckedChangeListener ascendingOrderCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (sortingDialogListener != null) {
                sortingDialogListener.onAscendingCheckClick(isChecked);
            }
            // Closing right after reporting means one toggle per opening reaches the listener.
            dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.cci_acc_v2_portfolio_sorting_popup_main_view, container, false);

        // Runs before the fragment view is placed in the dialog, which requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        listView = (ListView) rootView.findViewById(R.id.cci_acc_v2_portfolio_sorting_list_view);
        btnCancel = (CCIButton) rootView.findViewById(R.id.cci_acc_v2_portfolio_sorting_cancel);
        ascendingOrderCheck = (CheckBox) rootView.findViewById(R.id.cci_acc_v2_portfolio_sorting_asc_order_checkbox);

        // The state is set before the listener is attached, so seeding it neither reports a change
        // nor dismisses the dialog.
        ascendingOrderCheck.setChecked(isAscendingOrder);
        ascendingOrderCheck.setOnCheckedChangeListener(ascendingOrderCheckListener);

        btnCancel.setOnClickListener(cancelListener);
        sortingPopupListAdapter = new PortfolioSortingPopupListAdapter(getActivity());
        sortingPopupListAdapter.setSelectedMenuId(selectedMenuId);

        listView.setAdapter(sortingPopupListAdapter);
        listView.setOnItemClickListener(onSortingListItemClick);

        return rootView;
    }

    public void setItemClickListener(SortingDialogListener listener) {
        sortingDialogListener = listener;
    }

    /**
     * Only takes effect on the list if called before onCreateView; the item click handler also
     * rereads it.
     */
    public void setSelectedMenuId(String selectedMenuId) {
        this.selectedMenuId = selectedMenuId;
    }

    public void setAscendingOrder(boolean isAsc) {
        isAscendingOrder = isAsc;
    }
}
