/*
 * Shows short-term interest rate items as list rows, one per InterestRateSourceVM. getView reuses
 * a recycled row when one is offered; otherwise initView inflates a new row, looks up its fourteen
 * child views into a ViewHolder stored as the row's tag, and attaches converters once. bindView
 * then fills that holder for the requested position. Each of the six rate strings is written
 * twice, to a value view and to an arrow view, and the two views differ in the text converter
 * attached in initView. The three converters are built once in the constructor and shared by every
 * row.
 */
package com.brataza.cci.mobile.module.interestrate.vmcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.NumericTextToArrowConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.SignedNumericValueConverter;
import com.melretix.cci.mobile.module.core.service.common.utils.StateValueConverter;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.interestrate.vmcs.models.InterestRateSourceVM;

import java.util.List;

/**
 * Array Adapter object for InterestRate -> Short Term
 *
 */
public class InterestRateListAdapter extends ArrayAdapter<InterestRateSourceVM> {

    /**
     * The same list object handed to the superclass; bindView reads items from it by position.
     */
    public List<InterestRateSourceVM> interestRateList;
    public LayoutInflater inflater;
    /**
     * Built once and shared by the six value views of every row.
     */
    public final SignedNumericValueConverter numericValueConverter;
    /**
     * Shared by the six arrow views of every row; its two arrow strings are read from Config when
     * the adapter is constructed.
     */
    public final NumericTextToArrowConverter numericTextToArrowConverter;
    /**
     * One instance serves as the state converter for all twelve rate views.
     */
    public final StateValueConverter stateValueConverter;


    public InterestRateListAdapter(Context context, List<InterestRateSourceVM> values) {
        super(context, 0, values);
        interestRateList = values;
        inflater = LayoutInflater.from(context);

        numericValueConverter = new SignedNumericValueConverter("%", "", "", true);
        stateValueConverter = new StateValueConverter();

        String arrowUp = Config.getInstance().getArrowUp();
        String arrowDown = Config.getInstance().getArrowDown();
        numericTextToArrowConverter = new NumericTextToArrowConverter(arrowUp, arrowDown);
    }


    /**
     * Only a null convertView leads to an inflate and fourteen findViewById calls. A reused view
     * must have come from initView, or getTag yields no holder.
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
     * Every view and the background state are set on each call, because a recycled row still shows
     * whatever its previous position left in it. Even positions get state 2 and odd ones get state
     * 1, so position 0 gives 2 and position 3 gives 1.
     */
    private void bindView(ViewHolder holder, int position) {
        InterestRateSourceVM rowItem = interestRateList.get(position);

        // alternate row background states
        if (position % 2 == 0)
            holder.interestRateListViewChild.changeState(2);
        else
            holder.interestRateListViewChild.changeState(1);

        String indexName = rowItem.getName();
        String jour1 = rowItem.getRateOneDay();
        String mois1 = rowItem.getRateOneMonth();
        String mois2 = rowItem.getRateTwoMonths();
        String mois3 = rowItem.getRateThreeMonths();
        String mois6 = rowItem.getRateSixMonths();
        String an1 = rowItem.getRateOneYear();

        holder.indexName.setText(indexName);

        // The same raw string goes to both views of a term. What each view finally shows is
        // decided by the converter set on it in initView.
        holder.jour1.setText(jour1);
        holder.jour1Arrow.setText(jour1);

        holder.mois1.setText(mois1);
        holder.mois1Arrow.setText(mois1);

        holder.mois2.setText(mois2);
        holder.mois2Arrow.setText(mois2);

        holder.mois3.setText(mois3);
        holder.mois3Arrow.setText(mois3);

        holder.mois6.setText(mois6);
        holder.mois6Arrow.setText(mois6);

        holder.an1.setText(an1);
        holder.an1Arrow.setText(an1);
    }

    /**
     * Converters are attached here rather than in bindView because they are the same for every row
     * and stay on the views when the row is recycled.
     */
    private View initView() {
        View row = inflater.inflate(R.layout.cci_interestrate_list_row_item, null);
        ViewHolder holder = new ViewHolder();
        holder.interestRateListViewChild = (CCIListViewChild) row.findViewById(R.id.interest_rate_row_item);
        holder.indexName = (CCITextView) row.findViewById(R.id.interest_rate_listitem_libelle);
        holder.jour1 = (CCITextView) row.findViewById(R.id.interest_rate_listitem_jour1);
        holder.mois1 = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois1);
        holder.mois2 = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois2);
        holder.mois3 = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois3);
        holder.mois6 = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois6);
        holder.an1 = (CCITextView) row.findViewById(R.id.interest_rate_listitem_an1);

        holder.jour1Arrow = (CCITextView) row.findViewById(R.id.interest_rate_listitem_jour1_arrow);
        holder.mois1Arrow = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois1_arrow);
        holder.mois2Arrow = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois2_arrow);
        holder.mois3Arrow = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois3_arrow);
        holder.mois6Arrow = (CCITextView) row.findViewById(R.id.interest_rate_listitem_mois6_arrow);
        holder.an1Arrow = (CCITextView) row.findViewById(R.id.interest_rate_listitem_an1_arrow);

        // Value views use the signed numeric converter and the arrow views below use the arrow
        // converter; all twelve share the state converter.
        holder.mois1.setTextConverter(numericValueConverter);
        holder.mois1.setStateConverter(stateValueConverter);

        holder.jour1.setTextConverter(numericValueConverter);
        holder.jour1.setStateConverter(stateValueConverter);

        holder.mois2.setTextConverter(numericValueConverter);
        holder.mois2.setStateConverter(stateValueConverter);

        holder.mois3.setTextConverter(numericValueConverter);
        holder.mois3.setStateConverter(stateValueConverter);

        holder.mois6.setTextConverter(numericValueConverter);
        holder.mois6.setStateConverter(stateValueConverter);

        holder.an1.setTextConverter(numericValueConverter);
        holder.an1.setStateConverter(stateValueConverter);

        holder.jour1Arrow.setTextConverter(numericTextToArrowConverter);
        holder.jour1Arrow.setStateConverter(stateValueConverter);

        holder.mois1Arrow.setTextConverter(numericTextToArrowConverter);
        holder.mois1Arrow.setStateConverter(stateValueConverter);

        holder.mois2Arrow.setTextConverter(numericTextToArrowConverter);
        holder.mois2Arrow.setStateConverter(stateValueConverter);

        holder.mois3Arrow.setTextConverter(numericTextToArrowConverter);
        holder.mois3Arrow.setStateConverter(stateValueConverter);

        holder.mois6Arrow.setTextConverter(numericTextToArrowConverter);
        holder.mois6Arrow.setStateConverter(stateValueConverter);

        holder.an1Arrow.setTextConverter(numericTextToArrowConverter);
        holder.an1Arrow.setStateConverter(stateValueConverter);

        // The tag is how getView finds this holder again when the row comes back as convertView.
        row.setTag(holder);
        return row;
    }


    /**
     * Caches a row's child views so binding needs no repeated lookups. Its private constructor
     * leaves creation to the enclosing adapter.
     */
    public class ViewHolder {
        public CCITextView indexName;
        public CCITextView jour1;
        public CCITextView mois1;
        public CCITextView mois2;
        public CCITextView mois3;
        public CCITextView mois6;
        public CCITextView an1;

        public CCITextView jour1Arrow;
        public CCITextView mois1Arrow;
        public CCITextView mois2Arrow;
        public CCITextView mois3Arrow;
        public CCITextView mois6Arrow;
        public CCITextView an1Arrow;

        public CCIListViewChild interestRateListViewChild;

        private ViewHolder() {}
    }


}
