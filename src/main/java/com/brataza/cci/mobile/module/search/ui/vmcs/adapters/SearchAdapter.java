/*
 * Renders search suggestions in one of two modes. In category search, every row shows the price,
 * change and ISIN for the configured security type. In grouped search, rows are grouped by
 * security type. A header appears on the row where the type changes from the previous row, and
 * only types listed in firstThreeHeaderIds show their body. The setters should be called before
 * rows are bound, since grouped mode reads securityTypeNames, firstThreeHeaderIds and the
 * listener. isTablet, read from CCConfig at construction, decides which name view type is looked
 * up and filled.
 */
package com.brataza.cci.mobile.module.search.ui.vmcs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCIEllipsizingTextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.utilities.color.CCColorUtil;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.service.model.business.response.SearchSuggestion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends ArrayAdapter<SearchSuggestion> {
	public static final int ALTERNATE_ODD = 1;
	public static final int ALTERNATE_EVEN = 2;

	public List<SearchSuggestion> searchSuggestions;
	/**
	 * Security type ids whose rows show their body in grouped mode. Rows of any other type show
	 * only their header, if any.
	 */
	public ArrayList<Integer> firstThreeHeaderIds;

	/**
	 * Indexed directly by security type id, so it must be long enough for every id that appears.
	 */
	public String[] securityTypeNames;
	public ViewHolder viewHolder;
	public boolean isTablet = false;
	public boolean isCategorySearch;
	/**
	 * Type id used in category mode. It decides whether the indices currency label replaces the
	 * item's currency.
	 */
	public int idSecurityType;
	/**
	 * Localized text shown in the price cell when an item has no current price.
	 */
	public String strNc;
	public SearchListItemListener listItemListener;

	public SearchAdapter(Context context, List<SearchSuggestion> searchSuggestions) {
		super(context, -1);
		this.searchSuggestions = searchSuggestions;
		strNc = context.getString(R.string.cci_nc);
		isTablet = CCConfig.isTablet();
	}

	@Override
	public int getCount() {
		return searchSuggestions == null ? 0 : searchSuggestions.size();
	}

	@Override
	public SearchSuggestion getItem(int position) {
		return searchSuggestions.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());

			convertView = layoutInflater.inflate(R.layout.cci_search_mootwin_search_row, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.headerMainLayout = (LinearLayout) convertView.findViewById(R.id.search_security_list_row_header);
			viewHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.search_security_list_row_header_text_layout);
			viewHolder.cciListViewChild = (CCIListViewChild) convertView.findViewById(R.id.cci_search_rowitem);
			viewHolder.dividerView = (View) convertView.findViewById(R.id.all_search_divider_view);
			viewHolder.childItemContainerLayout = (LinearLayout) convertView.findViewById(R.id.security_list_row_body);
			// Both branches look up the same view id but cast it to different types. Only the
			// field for the current form factor is set, and bindData reads that same field.
			if(isTablet){
				viewHolder.txtShortNameTab = (CCITextView) convertView.findViewById(R.id.security_name);
			}else{
				viewHolder.txtShortNameSP = (CCIEllipsizingTextView) convertView.findViewById(R.id.security_name);
			}
			viewHolder.txtHomeCode = (CCITextView) convertView.findViewById(R.id.home_code);
			viewHolder.txtPercentageChange = (CCITextView) convertView.findViewById(R.id.perc_change);
			viewHolder.txtPrice = (CCITextView) convertView.findViewById(R.id.price);
			viewHolder.performanceIndicator = (CCITextView) convertView.findViewById(R.id.ssecurity_trading_value_performance_indicator);
			viewHolder.headerName = (CCITextView) convertView.findViewById(R.id.all_search_security_list_header_first_column_name);
			viewHolder.headerImage = (ImageView) convertView.findViewById(R.id.all_search_header_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		int childItemBgColorStatus = ALTERNATE_EVEN;

		if (position % 2 == 0) {
			childItemBgColorStatus = ALTERNATE_EVEN;
		} else {
			childItemBgColorStatus = ALTERNATE_ODD;
		}

		viewHolder.cciListViewChild.changeState(childItemBgColorStatus);

		bindData(position);
		return convertView;
	}

	private void bindData(int index) {

		SearchSuggestion info = getItem(index);

		if (info != null) {
			if (isTablet) {
				viewHolder.txtShortNameTab.setText(info.getShortName());
			} else {
				viewHolder.txtShortNameSP.setText(info.getShortName());
			}

			// Made visible again because bindContentFields may have set it INVISIBLE for a
			// previous item shown in this recycled row.
			viewHolder.txtPercentageChange.setVisibility(View.VISIBLE);

			if (isCategorySearch) {
				bindContentFields(info, idSecurityType);
			} else {
				bindHeaderFields(info, index);
			}
		}
	}

	private void bindContentFields(SearchSuggestion info, int id) {

		// With tradeable search enabled, the row body is shown only if the item has an ISIN, a
		// notation id, or an instrument id other than "0". Otherwise the body is hidden and
		// nothing else is bound. For example, an item with instrument id "0" and no ISIN or
		// notation id ends up GONE.
		if (Config.getInstance().isTradeableSearchEnabled()) {
			boolean isIsin = Utils.isValidValue(info.getIsin());
			boolean isID = Utils.isValidValue(info.getIdNotation());
			boolean isIdInstrument = (Utils.isValidValue(info.getIdInstrument())
					&& !"0".equalsIgnoreCase(info.getIdInstrument())) ? true : false;

			if (isIsin || isID || isIdInstrument) {
				viewHolder.childItemContainerLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.childItemContainerLayout.setVisibility(View.GONE);
				return;
			}
		}

		BigDecimal percValue = info.getPerfValue();
		BigDecimal percentage = info.getPerfSortPercent();
		BigDecimal price = info.getCurrentPrice();
		String currency = info.getCurrency();
		// If the symbol setting is enabled, the item's currency string is kept as is. Otherwise it
		// is passed through CurrencyFormatter.getCurrencySymbol.
		currency = Config.getInstance().isCurrencySymbolEnabled() ? currency : CurrencyFormatter.getCurrencySymbol(currency, getContext());
		String isinString = info.getIsin();

		// The sort percentage takes precedence and is shown with a "%" suffix. If it is missing,
		// the performance value is shown with the currency suffix, using the indices label for the
		// index type. If both are missing, the cell goes INVISIBLE so the row keeps its layout.
		if (percentage != null) {
			String change = Formatter.quotesFormatter(percentage, "###,###.##", 2,
					3);
			CCITextViewUtils.setSignedValueAndState(viewHolder.txtPercentageChange, change, "%", true);
		} else if (percValue != null) {
			if(id == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
				currency = getContext().getString(R.string.cci_snapshot_indices_currency);
			}

			String change = Formatter.quotesFormatter(percValue, "###,###.##", 2, 3);

			CCColorUtil colorUtils = new CCColorUtil(getContext().getResources());
			colorUtils.setValueUpDownColorTextForPlusMinusValues(viewHolder.txtPercentageChange,
					change, " " + currency, viewHolder.performanceIndicator);
		} else {
			viewHolder.txtPercentageChange.setVisibility(View.INVISIBLE);
		}

		if (price != null) {
			String priceString = Formatter.quotesFormatter(price);
			// For the index type, the price always uses the indices label, whatever currency was
			// chosen above.
			currency = id == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex() ? getContext().getString(R.string.cci_snapshot_indices_currency) : currency;
			priceString = priceString + " " + currency;
			viewHolder.txtPrice.setText(priceString);
		} else {
			viewHolder.txtPrice.setText(strNc);
		}

		if (isinString != null && !isinString.isEmpty()) {
			isinString = getContext().getString(R.string.cci_search_isin_string)+" "+isinString;
			viewHolder.txtHomeCode.setText(isinString);
			viewHolder.txtHomeCode.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE, so the cell keeps its space in the row when there is no
			// ISIN.
			viewHolder.txtHomeCode.setVisibility(View.INVISIBLE);
		}
	}

	private void bindHeaderFields(SearchSuggestion info, int index) {
		// The header is hidden and the body shown by default, so a recycled row does not keep a
		// header from another position. The header is turned on below only at a type boundary.
		viewHolder.headerMainLayout.setVisibility(View.GONE);
		viewHolder.childItemContainerLayout.setVisibility(View.VISIBLE);

		// The click handler is replaced on every bind and reports this row's security type id.
		// listItemListener must be set before the header is tapped.
		viewHolder.headerLayout.setOnClickListener(view -> {
			listItemListener.onGroupHeaderClick(info.getIdSecurityType());
		});

		int idSecurityType = info.getIdSecurityType();
		String totalAmount = String.valueOf(info.getTotalAmount());
		boolean isFirstItemForHeader = false;

		// Row 0 never gets a header here. Only a row whose type differs from the previous row's
		// does. For example, types [2, 2, 5] give a header on row 2 only.
		if (index == 0) {
			isFirstItemForHeader = false;
		} else {
			SecurityInformation previousInfo = getItem(index - 1);

			if (previousInfo != null && idSecurityType != previousInfo.getIdSecurityType()) {
				isFirstItemForHeader = true;
			}
		}

		// Only positive type ids get a header. The name comes from securityTypeNames at that id,
		// with null turned into an empty string. The text reads "name (total)", for example
		// "Shares (12)".
		if (isFirstItemForHeader && idSecurityType > 0) {
			String name = securityTypeNames[idSecurityType];
			name = name == null ? "" : name;
			viewHolder.headerImage.setBackgroundResource(R.drawable.cci_search_header_arrow_active_white);
			name = String.format("%s (%s)", name, totalAmount);
			viewHolder.headerName.setText(name);
			viewHolder.headerMainLayout.setVisibility(View.VISIBLE);
		}

		// Types not in the list keep their body hidden, so those rows show at most their header.
		if (firstThreeHeaderIds.contains(idSecurityType)) {
			bindContentFields(info, idSecurityType);
		} else {
			viewHolder.childItemContainerLayout.setVisibility(View.GONE);
		}
	}

	public class ViewHolder {
		public LinearLayout headerMainLayout;
		public LinearLayout headerLayout;

		public CCITextView headerName;
		public ImageView headerImage;
		public CCITextView txtShortNameTab;
		public CCIEllipsizingTextView txtShortNameSP;
		public CCITextView txtHomeCode;
		public CCITextView txtPercentageChange;
		public CCITextView txtPrice;
		public CCITextView performanceIndicator;
		public CCIListViewChild cciListViewChild;
		public LinearLayout childItemContainerLayout;
		public View dividerView;

		private ViewHolder() {}
	}

	/**
	 * Callback for taps on a group header. It receives the tapped group's security type id.
	 */
	public interface SearchListItemListener {
		void onGroupHeaderClick(int index);
	}

	public void setCategorySearch(boolean isCategorySearch) {
		this.isCategorySearch = isCategorySearch;
	}

	public void setFirstThreeHeaderIds(ArrayList<Integer> firstThreeHeaderIds) {
		this.firstThreeHeaderIds = firstThreeHeaderIds;
	}

	public void setSecurityTypeNames(String[] securityTypeNames) {
		this.securityTypeNames = securityTypeNames;
	}

	public void setListItemListener(SearchListItemListener listItemListener) {
		this.listItemListener = listItemListener;
	}

	/**
	 * Read only in category mode, where bindData passes it to bindContentFields in place of each
	 * item's own type.
	 */
	public void setIdSecurityType(int id) {
		this.idSecurityType = id;
	}
}
