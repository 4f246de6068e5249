/*
 * Shows position protection details either as a dialog or as an embedded fragment. Both paths
 * inflate the same layout through getLayout, which binds the views, wires the close button, hides
 * the progress bar and fills three lists with label/value rows that share one row layout. In
 * dialog mode the view is placed in an AlertDialog built in onCreateDialog, and on tablets onStart
 * resizes that dialog's window. The close button checks the mode again when clicked, so it
 * dismisses the dialog or pops the back stack accordingly.
 */
package com.brataza.cci.mobile.module.intelligentorder.vmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.intelligentorder.adapters.PositionProtectionDetailsAdapter;
import com.brataza.cci.mobile.module.intelligentorder.models.PositionProtectionDetailsListItem;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.List;

public class PositionProtectionDetailsVmc extends DialogFragment {
    public static String TAG = PositionProtectionDetailsVmc.class.getName();

    // UI fields
    public ViewGroup container;
    /**
     * These view references are assigned by initViewIds and stay null until getLayout has run.
     */
    public ProgressBar progressBar;
    public ImageView closeButton;
    public CCITextView headerLabel;
    public ListView lvGeneralDetails;
    public ListView lvTpslDetails;
    public ListView lvDates;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Uses the same layout as embedded mode. The container is whatever onCreateView last
        // stored in the field, and because inflate is called with attachToRoot false it only
        // supplies layout parameters, none being generated when it is null.
        Activity activity = this.getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        View view = getLayout(inflater, container);
        builder.setView(view);

        Dialog dialog = builder.create();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the container for onCreateDialog. In dialog mode this returns the superclass
        // result and the visible content comes from onCreateDialog; otherwise the layout is
        // inflated straight into the fragment.
        this.container = container;
        if (getShowsDialog()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return getLayout(inflater, container);
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onStart() {
        // Resizing follows super.onStart because DialogFragment shows its dialog there; on phones
        // the window keeps the default AlertDialog size.
        super.onStart();
        if (CCConfig.isTablet()) {
            Dialog dialog = getDialog();
            // getDialog is null when the fragment is embedded rather than shown as a dialog, so
            // this check also skips resizing in embedded mode.
            if (dialog != null && dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                // Width is 75 percent of the screen width, truncated to int: a 1280-pixel-wide
                // screen gives 960 pixels, while the height wraps the content.
                int width = (int) (0.75 * getScreenWidth(getActivity()));
                int height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, height);
                // The attributes are read after setLayout, so writing them back with centered
                // gravity keeps the new width and height.
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    private View getLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot false leaves the view unattached, because the dialog or the fragment
        // manager attaches it afterwards.
        View view = inflater.inflate(R.layout.cci_intelligent_order_position_protection_details, container, false);
        // initViewIds must run first: the next three steps dereference the fields it assigns and
        // would throw NullPointerException otherwise.
        initViewIds(view);
        initListeners();
        hideProgressBar();
        initAdapters();
        return view;
    }

    /**
     * Returns the default display width in pixels as reported by Display.getSize; the activity
     * must not be null, so this needs an attached fragment.
     */
    public static int getScreenWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    private void hideProgressBar() {
        // GONE removes the bar from layout, so unlike INVISIBLE it takes up no space.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Each helper builds its own list and sets it on its own ListView, so the three calls do not
     * depend on one another's order.
     */
    private void initAdapters() {
        // Fills the lists with fixed sample values
        initGeneralDetailsAdapter();
        initTpslDetailsAdapter();
        initDatesAdapter();
    }

    private void initDatesAdapter() {
        List<PositionProtectionDetailsListItem> data = new ArrayList<>();
        data.add(new PositionProtectionDetailsListItem("Validity", "31/05/2017"));
        data.add(new PositionProtectionDetailsListItem("Registration date", "01/01/2017"));
        data.add(new PositionProtectionDetailsListItem("Modification date", "16:00"));
        data.add(new PositionProtectionDetailsListItem("Cash-Account", "123456789"));

        // Every list uses the application context and the shared row layout; a fresh adapter per
        // call means running getLayout again replaces the rows rather than appending to them.
        PositionProtectionDetailsAdapter adapter = new PositionProtectionDetailsAdapter(getActivity().getApplicationContext(), R.layout.cci_intelligent_order_position_protection_details_list_item, data);
        lvDates.setAdapter(adapter);
    }

    private void initGeneralDetailsAdapter() {
        List<PositionProtectionDetailsListItem> data = new ArrayList<>();
        data.add(new PositionProtectionDetailsListItem("Ref. stopp loss", "TT1234456777"));
        data.add(new PositionProtectionDetailsListItem("Ref. take profit", "TT1234456778"));
        data.add(new PositionProtectionDetailsListItem("Conto corrente", "123456789"));
        data.add(new PositionProtectionDetailsListItem("Label", "Example Holding S.A."));
        data.add(new PositionProtectionDetailsListItem("Category", "Stock"));
        data.add(new PositionProtectionDetailsListItem("ISIN", "FR0000131104"));
        data.add(new PositionProtectionDetailsListItem("Currency", "EUR"));
        data.add(new PositionProtectionDetailsListItem("Quantity", "Complete position"));

        PositionProtectionDetailsAdapter adapter = new PositionProtectionDetailsAdapter(getActivity().getApplicationContext(), R.layout.cci_intelligent_order_position_protection_details_list_item, data);
        lvGeneralDetails.setAdapter(adapter);
    }

    private void initListeners() {
        // The mode is checked at click time: dismiss closes the dialog, otherwise popBackStack
        // pops the top entry of the activity's support fragment manager, which removes this
        // fragment only if it was added as that entry.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShowsDialog()) {
                    dismiss();
                } else {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }

    private void initTpslDetailsAdapter() {
        List<PositionProtectionDetailsListItem> data = new ArrayList<>();
        data.add(new PositionProtectionDetailsListItem("Stopp loss", "30,00 EUR"));
        data.add(new PositionProtectionDetailsListItem("Take profit", "99,00"));

        PositionProtectionDetailsAdapter adapter = new PositionProtectionDetailsAdapter(getActivity().getApplicationContext(), R.layout.cci_intelligent_order_position_protection_details_list_item, data);
        lvTpslDetails.setAdapter(adapter);
    }

    private void initViewIds(View view) {
        // Each lookup is cast to its widget type, so a view of another class under one of these
        // ids throws ClassCastException, and a missing id leaves the field null.
        progressBar = (ProgressBar) view.findViewById(R.id.cci_position_protection_details_progress_bar);
        closeButton = (ImageView) view.findViewById(R.id.cci_position_protection_details_close_icon);
        headerLabel = (CCITextView) view.findViewById(R.id.cci_position_protection_details_header_text);
        lvGeneralDetails = (ListView) view.findViewById(R.id.cci_position_protection_details_general_details);
        lvTpslDetails = (ListView) view.findViewById(R.id.cci_position_protection_details_tpsl_details);
        lvDates = (ListView) view.findViewById(R.id.cci_position_protection_details_dates);
    }
}
