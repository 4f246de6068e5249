/*
 * Builds a fee table in a list from a list of row models, where each model chooses its own row
 * type: header, item or footer. getView inflates a new row for the type on each call and binds it
 * through a small holder; headers and items share the same binder and holder, footers use their
 * own. A missing label or value falls back to a placeholder string loaded once in the constructor.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.models.OrderDetailFeeTableListItemModel;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class FeeDetailAdapter extends ArrayAdapter<OrderDetailFeeTableListItemModel> {

	/**
	 * The same list given to the superclass; getCount, getItemViewType and both binders read it
	 * directly.
	 */
	public List<OrderDetailFeeTableListItemModel> dataSet;
	/**
	 * Placeholder shown when a model's label or value is null.
	 */
	public String textNoContent = null;
	
    public FeeDetailAdapter(Context context, List<OrderDetailFeeTableListItemModel> dataSet) {
        super(context, R.layout.cci_order_detail_fee_table_child_list_item, dataSet);
        this.dataSet = dataSet;
        this.textNoContent = context.getString(R.string.CCITx_cci_nc_value);
    }
    
    /**
     * Three types: 0 header, 1 item, 2 footer. The list view needs every value from
     * getItemViewType to fall between 0 and this count minus one.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
    	// Falls back to the item type when the list or the model at this position is null.
    	int viewType = 1; // default one
    	if (this.dataSet != null) {
    		OrderDetailFeeTableListItemModel item = this.dataSet.get(position);
    		if (item != null) {
    			viewType = item.getViewType();
    		}
    	}
        return viewType;
    }

    @Override
    public int getCount() {
    	
    	return (this.dataSet != null) ? this.dataSet.size() : 0 ;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int listItemViewType = getItemViewType(position);
        View rowView = null;
        
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        
        // A fresh row is inflated on every call, so convertView is not used. Header rows are bound
        // through ItemVh, so they are read through the same view ids as item rows.
        switch(listItemViewType) {
        	case 0: // header
        		rowView = inflater.inflate(R.layout.cci_order_detail_fee_table_header_list_item, null);
        		bindListItemData(new ItemVh(rowView), position);
        		break;
        	case 2: // footer
        		rowView = inflater.inflate(R.layout.cci_order_detail_fee_table_footer_list_item, null);
        		bindFooterData(new FooterVh(rowView), position);
        		break;
        	// Any unknown type falls through to the item layout.
        	case 1: // list item
        	default:
        		rowView = inflater.inflate(R.layout.cci_order_detail_fee_table_child_list_item, null);
        		bindListItemData(new ItemVh(rowView), position);
        		break;
    	}
        
        return rowView;
    }
    
    private void bindListItemData(ItemVh vh, int position) {

    	OrderDetailFeeTableListItemModel model = null;

    	if (dataSet != null) {
    		model = dataSet.get(position);
        	if (model != null) {
        		String label = model.getLabel();
        		String value = model.getValue();
        		String subValue = model.getSubValue();
        		
        		boolean showViewValue = false;
        		boolean showViewSubValue = false;

        		// Null becomes the placeholder, so only an empty string, never null, can hide the
        		// value view.
        		label = (label != null) ? label : this.textNoContent;
        		value = (value != null) ? value : this.textNoContent;
        		
        		vh.tvLabel.setText(label);
        		
        		showViewValue = !value.isEmpty();
        		if (showViewValue) {
        			vh.tvValue.setVisibility(View.VISIBLE);
            		vh.tvValue.setText(value);
        		} else {
        			vh.tvValue.setVisibility(View.GONE);
        		}
        		
        		showViewSubValue = (subValue != null && !subValue.isEmpty());
        		if (showViewSubValue) {
        			vh.tvSubValue.setVisibility(View.VISIBLE);
        			vh.tvSubValue.setText(subValue);
        		} else {
        			vh.tvSubValue.setVisibility(View.GONE);
        		}
        		
        		// Example: value "" with subValue null hides both texts and the whole container,
        		// while a null value shows the placeholder and keeps the container visible.
        		if (!showViewValue && !showViewSubValue) {
        			vh.groupValueContainer.setVisibility(View.GONE);
        		} else {
        			vh.groupValueContainer.setVisibility(View.VISIBLE);
        		}
        	}
    	}
    }
    
    /**
     * Footers show only the label, and a null model leaves the row as inflated.
     */
    private void bindFooterData(FooterVh vh, int position) {

    	OrderDetailFeeTableListItemModel model = null;
    	
    	if (this.dataSet != null) {
    		model = this.dataSet.get(position);
    		if (model != null) {
        		String label = model.getLabel();
        		vh.tvLabel.setText(label);
        	}
    	}
    }

    /**
     * Views looked up once from a header or item row.
     */
    public static class ItemVh {
    	public final CCITextView tvLabel;
    	public final CCITextView tvValue;
    	public final CCITextView tvSubValue;
    	public final RelativeLayout groupValueContainer;
    	
    	public ItemVh(View base) {
    		tvLabel = (CCITextView) base.findViewById(R.id.cci_fee_table_label);
    		tvValue = (CCITextView) base.findViewById(R.id.cci_fee_table_value);
    		tvSubValue = (CCITextView) base.findViewById(R.id.cci_fee_table_sub_value);
    		groupValueContainer = (RelativeLayout) base.findViewById(R.id.cci_fee_table_value_container);
    	}
    }
    
    public static class FooterVh {
    	public final CCITextView tvLabel;
    	
    	public FooterVh(View base) {
    		tvLabel = (CCITextView) base.findViewById(R.id.cci_fee_table_footer_label);
    	}
    }
}
