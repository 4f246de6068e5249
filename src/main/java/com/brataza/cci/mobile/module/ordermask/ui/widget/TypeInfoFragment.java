/*
 * Builds the content of a dialog that explains order types. It shows a title text chosen by the
 * selected OE, above a list of header/detail pairs taken from OrderMaskUtility. getInfoDetails
 * pairs the two string arrays by index into InfoDetails objects, and InfoDetailsAdapter renders
 * each pair into one row through a view holder. The close icon and the OK button both dismiss the
 * dialog. onStart then resizes the dialog window to a fraction of the display on tablets, or to
 * the full display on phones.
 */
package com.brataza.cci.mobile.module.ordermask.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.ExpandedListView;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.brataza.cci.mobile.module.ordermask.utilities.OrderMaskUtility;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.ArrayList;
import java.util.List;

import q0.m.a.c;

public class TypeInfoFragment extends c {


    /**
     * Pairs header i with detail i; an empty header array gives an empty list.
     */
    private List<InfoDetails> getInfoDetails() {
        List<InfoDetails> infoDetailse = new ArrayList<>();

        String[] orderInfoHeader = OrderMaskUtility.getInstance().getOrderInfoHeader();
        String[] orderInfoDetails = OrderMaskUtility.getInstance().getOrderInfoDetails();

        // The loop runs over the header count, so the details array must be at least as long as
        // the headers array, or indexing it throws.
        for (int i = 0; i < orderInfoHeader.length; i++) {
            infoDetailse.add(new InfoDetails(orderInfoHeader[i], orderInfoDetails[i]));
        }

        return infoDetailse;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the returned view is attached to the dialog elsewhere, not added
        // to container here.
        View view = inflater.inflate(R.layout.cci_ordermask_type_info_moblie, container, false);

        /* Get rid of header bar */
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        /* Get the reference of view */
        ImageView imageClose = (ImageView) view.findViewById(R.id.type_info_close);

        Button btnOk = (Button) view.findViewById(R.id.type_d_order_ok);

        ListView listView = (ExpandedListView) view.findViewById(R.id.cci_ordermask_info_list);

        TextView text = (CCITextView) view.findViewById(R.id.type_info_mobile_text);
        // Check if it is BDDF start
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            // BDDF gets its own info text; every other OE value falls through to the BNL text.
            text.setText(getResources().getString(R.string.cci_type_order_info_bddf));
        } else {
            text.setText(getResources().getString(R.string.cci_type_order_info_bnl));
        }

        // Build adapter from order info headers and details
        InfoDetailsAdapter infoList = new InfoDetailsAdapter(getActivity(), getInfoDetails());

        /* Bind info details to list view*/
        listView.setAdapter(infoList);

        /* Close the dialog by close option*/
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close icon and the OK button dismiss the same way, so neither one
                // passes a result back.
                TypeInfoFragment.this.getDialog().dismiss();
            }
        });

        /* Close the dialog by ok option*/
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeInfoFragment.this.getDialog().dismiss();
            }
        });

        return view;
    }


    /**
     * Renders InfoDetails rows from its own list rather than the list held by ArrayAdapter.
     */
    public class InfoDetailsAdapter extends ArrayAdapter<InfoDetails> {

        public List<InfoDetails> infoDetailses;
        public Context context;

        public InfoDetailsAdapter(Context context, List<InfoDetails> infoDetailses) {
            // No list is passed to the super constructor, so the row count comes only from the
            // getCount override below.
            super(context, R.layout.cci_ordermask_typeorder_info_list_items);

            this.infoDetailses = infoDetailses;
            this.context = context;
        }

        @Override
        public int getCount() {
            return infoDetailses.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row inflates the layout and stores a ViewHolder in its tag; a recycled row
            // reuses that holder, so findViewById runs only once per row view.
            if (view == null) {
                LayoutInflater viewInflater = LayoutInflater.from(context);
                view = viewInflater.inflate(R.layout.cci_ordermask_typeorder_info_list_items, parent, false);

                ViewHolder viewHolder = new ViewHolder();
                viewHolder.infoHeader = (CCITextView) view.findViewById(R.id.cci_ordermask_info_header);
                viewHolder.infoValue = (CCITextView) view.findViewById(R.id.cci_ordermask_info_value);

                view.setTag(viewHolder);

            }
            // Both texts are set on every call, so a recycled row never keeps text from its
            // earlier position.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.infoHeader.setText(infoDetailses.get(position).getHeader());
            viewHolder.infoValue.setText(infoDetailses.get(position).getText());

            return view;
        }

        public class ViewHolder {
            public CCITextView infoHeader;
            public CCITextView infoValue;

            /**
             * The private constructor means only code inside this file can create holders.
             */
            private ViewHolder() {}
        }
    }

    /**
     * One header/detail pair for one row; the constructor's value argument is stored as text.
     */
    public class InfoDetails {
        public String header;
        public String text;

        public InfoDetails(String header, String value) {
            this.header = header;
            this.text = value;
        }


        public String getHeader() {
            return header;
        }

        public String getText() {
            return text;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    @Override
    public void onStart() {
        // Sizing runs after super.onStart, once the dialog window exists; getDialog may be null,
        // so it is checked first.
        super.onStart();

        //just change the fullscreen fragment's dimension
        if (getDialog() != null) {
            int displayHeight = UiUtility.getDisplayHeight();
            int displayWidth = UiUtility.getDisplayWidth();
            // The height is divided as a double and then truncated by intValue. For example, a
            // display height of 2560 gives 2509.8, so the window is 2509 high.
            Double breakCondition = (displayHeight / 1.02);

            // Tablets get two-thirds of the display width (1600 / 1.5 = 1066) and the reduced
            // height; phones fill the whole display.
            if (CCConfig.isTablet()) {
                getDialog().getWindow().setLayout(((int) (displayWidth / 1.5)), breakCondition.intValue());
            } else {
                getDialog().getWindow().setLayout(displayWidth, displayHeight);
            }

        }

    }


}
