/*
 * Shows long-term interest rate items as list rows, one per InterestRateLongTermVM, using the same
 * recycle pattern as the short-term adapter. getView inflates through initView only when no row is
 * offered and keeps a ViewHolder in the row's tag, and bindView refills that holder for the
 * position. Of the five text views, the previous price, last price and change views get the shared
 * signed numeric and state converters. The name and date views get no converter. This list has no
 * arrow views.
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.interestrate.vmcs.models.InterestRateLongTermVM;

import java.util.List;

/**
 * Array Adapter object for InterestRate -> Long Term
 *
 */
public class InterestRateLongTermListAdapter extends ArrayAdapter<InterestRateLongTermVM> {

    /**
     * The same list object given to the superclass; bindView indexes into it.
     */
    public List<InterestRateLongTermVM> interestRateList;
    public LayoutInflater inflater;
    /**
     * One instance of each converter serves every row.
     */
    public final SignedNumericValueConverter numericValueConverter;
    public final StateValueConverter stateValueConverter;

    public InterestRateLongTermListAdapter(Context context, List<InterestRateLongTermVM> indicesVMs) {
        super(context, 0, indicesVMs);
        interestRateList = indicesVMs;
        inflater = LayoutInflater.from(context);

        numericValueConverter = new SignedNumericValueConverter("%", "", "", true);
        stateValueConverter = new StateValueConverter();
    }

    /**
     * A recycled row already carries its ViewHolder in its tag. A view not built by initView would
     * yield a null holder here.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            row = initView();
        }
        ViewHolder holder = (ViewHolder) row.getTag();
        bindView(holder, position);
        return row;
    }

    /**
     * Converters are set once, at inflation. The name and date views get none, so they display
     * their text as given.
     */
    private View initView() {
        View row;
        row = inflater.inflate(R.layout.cci_interestrate_long_term_list_row_item, null);
        ViewHolder holder = new ViewHolder();

        holder.interestRateListViewChild = (CCIListViewChild) row.findViewById(R.id.interest_rate_long_term_row_item);
        holder.indexNameLongTerm = (CCITextView) row.findViewById(R.id.interest_rate_long_term_listitem_libelle);
        holder.date = (CCITextView) row.findViewById(R.id.interest_rate_listitem_date);
        holder.coursPrec = (CCITextView) row.findViewById(R.id.interest_rate_listitem_cours_prec);
        holder.coursPrec.setTextConverter(numericValueConverter);
        holder.coursPrec.setStateConverter(stateValueConverter);
        holder.dernierCours = (CCITextView) row.findViewById(R.id.interest_rate_listitem_dernier_cours);
        holder.dernierCours.setTextConverter(numericValueConverter);
        holder.dernierCours.setStateConverter(stateValueConverter);
        holder.var = (CCITextView) row.findViewById(R.id.interest_rate_listitem_var);
        holder.var.setTextConverter(numericValueConverter);
        holder.var.setStateConverter(stateValueConverter);
        // Lets getView recover this holder when the row is reused.
        row.setTag(holder);
        return row;
    }

    /**
     * Rewrites every field and the background state on each call, because recycled rows keep their
     * old content. Even positions get state 2 and odd positions get state 1.
     */
    private void bindView(ViewHolder holder, int position) {
        InterestRateLongTermVM rowItem = interestRateList.get(position);
        // alternate row background states
        if (position % 2 == 0)
            holder.interestRateListViewChild.changeState(2);
        else
            holder.interestRateListViewChild.changeState(1);

        String indexName = rowItem.getName();
        String dateLastDay = rowItem.getDateLastDay();

        String pricePreviousDay = rowItem.getPricePreviousDay();
        String priceLastDay = rowItem.getPriceLastDay();
        String var = rowItem.getChange();


        // When items come from InterestRateLongTermVmMapper, the date is already formatted and the
        // price fields may hold the mapper's no-data text instead of a number.
        holder.date.setText(dateLastDay);
        holder.indexNameLongTerm.setText(indexName);
        holder.coursPrec.setText(pricePreviousDay);
        holder.dernierCours.setText(priceLastDay);
        holder.var.setText(var);
    }

    public class ViewHolder {
        public CCITextView indexNameLongTerm;
        public CCITextView date;
        public CCITextView coursPrec;
        public CCITextView dernierCours;
        public CCITextView var;
        public CCIListViewChild interestRateListViewChild;

        private ViewHolder() {}
    }
}
