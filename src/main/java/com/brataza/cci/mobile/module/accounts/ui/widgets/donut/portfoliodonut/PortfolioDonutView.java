/*
 * Keeps a donut chart, a wheel list, detail text views and buy, sell and snapshot buttons pointed
 * at one selected portfolio item. init() must run first: it looks up the child views, wires the
 * buttons and sizes the donut container when the chart is drawn. createDonut() then loads the
 * items into the donut, selects the first one and installs the delegate. createChartList() fills
 * the wheel from the same items. Selection moves between the parts through currentItem and the
 * widget: a finished wheel scroll selects the slice, and the donut's valueChanged refreshes the
 * details and currentItem (on tablets it also moves the wheel). Buy and sell post shell events
 * built from currentItem.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets.donut.portfoliodonut;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.AnalyticsHook;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.OrderMaskSelectedItems;
import com.melretix.cci.mobile.module.core.service.events.PortfolioBuySelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.PortfolioSellSelectedEvent;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CurrencyFormatter;
import com.melretix.cci.tx.ui.utils.Formatter;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.wheel.OnWheelChangedListener;
import com.melretix.cci.tx.ui.widgets.wheel.OnWheelClickedListener;
import com.melretix.cci.tx.ui.widgets.wheel.OnWheelScrollListener;
import com.melretix.cci.tx.ui.widgets.wheel.WheelView;
import com.brataza.cci.mobile.module.accounts.data.model.donut.DonutsItemVO;
import com.brataza.cci.mobile.module.accounts.data.model.donut.delegate.IRopDonutsDelegate;
import com.brataza.cci.mobile.module.accounts.ui.widgets.PieChartListAdapter;
import com.brataza.cci.mobile.module.accounts.ui.widgets.donut.DonutsWidget;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import java.util.List;
import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

/**
 * View showing the portfolio donut chart together with its wheel list and item details.
 */
public class PortfolioDonutView extends LinearLayout {
	/**
	 * Log tag
	 */
	public static final String TAG = "PortfolioDonutView";
	/**
	 * Buy button; once init() has run, a tap posts a buy event for currentItem and does nothing
	 * while currentItem is null.
	 */
	public CCIButton pieChartBuyOrder;

	public CCIButton pieChartSellOrder;

	public CCIButton pieChartSnapshot;

	public ViewGroup donutContainer;

	/**
	 * Donut chart whose item list is the reference for every index lookup in this view, including
	 * positions reported by the wheel.
	 */
	public DonutsWidget widget;

	/**
	 * Shows the percent label of the selected item; it is written by both setSelectedItem and, on
	 * phones, setChartDetails.
	 */
	public TextView txtPercentage;
	public TextView txtYourPerc;
	public ProgressBar progress;

	public CCITextView pieChartHeader;
	public CCITextView chartDetailsSecurityName;

	public CCITextView chartDetailsPrice;
	public CCITextView chartDetailsSecurityNameCategory;
	public CCITextView chartDetailsQuantity;
	public CCITextView chartDetailsPerformance;
	public CCITextView chartDetailsAmount;
	public CCITextView chartDetailsAmountCategory;

	public ViewGroup chartContainer;

	public CCITextView txtMessage;

	public CCITextView wheelViewHeaderDivider;

	/** The headerdivider. */
	public CCITextView headerDivider;

	/** The chart list. */
	public WheelView chartList;

	/**
	 * The selectedSecurityPriceHeader.
	 */
	public CCITextView securityPriceHeader;

	/** The selectedSecurityNameHeader. */
	public CCITextView securityNameHeader;

	/** The chart details layout. */
	public LinearLayout chartDetailsView;

	/** The chart details security layout. */
	public LinearLayout chartDetailSecurities;

	/**
	 * Hidden on phones by setChartDetailsView until the first detail refresh, which makes it
	 * visible; tablets never touch it.
	 */
	public CCIImageView chartDetailSecuritiesArraw;


	/** The chart details category layout. */
	public LinearLayout chartDetailCategory;

	/** The dummy category layout. */
	public LinearLayout chartDetailCategoryDummy;

	/**
	 * The currentItem.
	 */
	public DonutsItemVO currentItem;

	/**
	 * The currentItemIndex.
	 */
	public int currentItemIndex;

	/**
	 * The isSecurityPie.
	 */
	public boolean isSecurityPie;

	/**
	 * The securityAccountNumber.
	 */
	public String securityAccountNumber;

	/**
	 * The onSnapshotClickListener.
	 */
	public OnSnapshotClickListener onSnapshotClickListener;

	/**
	 * AnalyticsHook
	 */
	public AnalyticsHook analyticsHook;

	/**
	 * True from onScrollingStarted until onScrollingFinished of the wheel listener registered in
	 * createChartList.
	 */
	public boolean scrolling = false;

	/** The wheel that already has the list listeners attached. */
	private WheelView listenedWheel;

	/**
	 * The class constructor.
	 *
	 * @param context The applications context
	 */
	public PortfolioDonutView(Context context) {
		// None of the constructors look up children, so every view field stays null until init()
		// runs; calling createDonut or createChartList earlier fails on those fields.
		super(context);
	}

	/**
	 * The class constructor.
	 *
	 * @param context The applications context
	 * @param attrs   The attributes
	 */
	public PortfolioDonutView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The class constructor.
	 *
	 * @param context  The applications context
	 * @param attrs    The attributes
	 * @param defStyle The style
	 */
	public PortfolioDonutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Binds the wheel to the items, registers its listeners once, positions it on currentItem (or
	 * the first row) and then selects, details and stores that item. Wheel positions are used as
	 * indexes into widget.getListDonutsVO(), so itemVOList must hold the same items in the same
	 * order as the list given to createDonut.
	 */
	public void createChartList(Context context, final List<DonutsItemVO> itemVOList) {
		PieChartListAdapter pieChartListAdapter = new PieChartListAdapter(context, itemVOList);
		chartList.setViewAdapter(pieChartListAdapter);
		// The wheel shows five rows at a time.
		chartList.setVisibleItems(5);

		// Scrolling OnWheel click listener
		OnWheelClickedListener clickedListener = new OnWheelClickedListener() {
			// A click scrolls the wheel to the tapped row. On tablets, when the row differs from the
			// current one, further clicks are turned off; onChartValueChanged turns them back on once
			// the donut reports the new selection, so a second tap cannot start another scroll before
			// the first has settled.
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Computed before setCurrentItem moves the wheel, because afterwards
				// getCurrentItem would already equal itemIndex and the test would always be false.
				boolean waitForChart = CCConfig.isTablet() && itemIndex != wheel.getCurrentItem();
				wheel.setCurrentItem(itemIndex, true);
				Logger.e("PortfolioDonutView Setting on list item click", widget.getListDonutsVO().get(itemIndex).getLabel());
				if (waitForChart) {
					chartList.setClickEnabled(false);
				}
			}
		};

		// Scroll on wheel listener
		OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			// Picks the donut item at the stopped position and turns the chart to it; currentItem
			// is not assigned here.
			public void onScrollingFinished(WheelView wheel, int wheelIndex) {
				scrolling = false;
				setSelectedItem(widget.getListDonutsVO().get(wheelIndex));
				Logger.e("PortfolioDonutView Setting on list scroll stop", widget.getListDonutsVO().get(wheelIndex).getLabel());
			}
		};

		// Guards against stacking listeners on the same wheel: without it, a second
		// createChartList call would register the scroll listener twice and one scroll would
		// select the item twice. A new wheel instance gets its own set.
		if (listenedWheel != chartList) {
			chartList.addChangingListener(new OnWheelChangedListener() {
				public void onChanged(WheelView wheel, int oldValue, int newValue) {
				}
			});
			// Set Scrolling OnWheel Listener to wheel
			chartList.addScrollingListener(scrolledListener);
			chartList.addClickingListener(clickedListener);
			listenedWheel = chartList;
		}
		// Wheel position comes from a case-insensitive label match against currentItem, for
		// example labels A, B, C with current B gives 1; no match or no current item gives 0.
		int currentItemPosition = 0;
		if (currentItem != null) {
			currentItemPosition = getCurrentItemIndex();
		}
		chartList.setCurrentItem(currentItemPosition);

		// Each of the three steps falls back to the first item while currentItem is null; none of
		// the first two calls changes currentItem, so all three use the same item and currentItem
		// is non-null afterwards.
		if ((widget.getListDonutsVO() != null) && (widget.getListDonutsVO().size() > 0)) {
			DonutsItemVO selectedItem = currentItem;
			if (selectedItem == null) {
				selectedItem = widget.getListDonutsVO().get(0);
			}
			setSelectedItem(selectedItem);
			DonutsItemVO chartDetail = currentItem;
			if (chartDetail == null) {
				chartDetail = widget.getListDonutsVO().get(0);
			}
			setChartDetails(chartDetail);
			DonutsItemVO currentItemTemp = currentItem;
			if (currentItemTemp == null) {
				currentItemTemp = widget.getListDonutsVO().get(0);
			}
			setCurrentItem(currentItemTemp);
		}
	}

	/**
	 * Loads a new item list into the donut; a null or empty list hides the chart and shows the
	 * message view instead.
	 */
	public void createDonut(final List<DonutsItemVO> itemVOList) {
		if ((itemVOList != null) && (itemVOList.size() > 0)) {
			// Clearing the selection first makes the block below pick item 0, so a new list always
			// opens on its first item rather than on the label chosen before.
			setCurrentItem(null);
			chartContainer.setVisibility(View.VISIBLE);
			txtMessage.setVisibility(View.GONE);
			widget.setListDonutsVO(itemVOList);
			// The selection angle given to the widget depends on the device type: 180 on tablets,
			// 90 on phones.
			if (CCConfig.isTablet()) {
				widget.setAngleSelected(180.0);
			} else {
				widget.setAngleSelected(90.0);
			}
			// Drops any earlier image before the donut is rebuilt from the new list.
			widget.setImageBitmap(null);
			widget.buildDonuts();

			if ((widget.getListDonutsVO() != null) && (widget.getListDonutsVO().size() > 0)) {
				DonutsItemVO selectedItem = currentItem;
				if (selectedItem == null) {
					selectedItem = widget.getListDonutsVO().get(0);
				}
				setSelectedItem(selectedItem);
				DonutsItemVO chartDetail = currentItem;
				if (chartDetail == null) {
					chartDetail = widget.getListDonutsVO().get(0);
				}
				setChartDetails(chartDetail);
				DonutsItemVO currentItemTemp = currentItem;
				if (currentItemTemp == null) {
					currentItemTemp = widget.getListDonutsVO().get(0);
				}
				setCurrentItem(currentItemTemp);
			}

			// Installed after the initial selection. valueChanged refreshes the details and stores
			// the item on every device; on tablets it first re-enables wheel clicks and scrolls
			// the wheel to the matching row.
			setDelegate(new IRopDonutsDelegate() {
				@Override
				public void valueChanged(DonutsItemVO selected) {
					if (CCConfig.isTablet()) {
						onChartValueChanged(selected);
						Logger.d(TAG, "" + selected);
					}
					setChartDetails(selected);
					setCurrentItem(selected);
				}

				@Override
				public void animationStarted() {
				}

				@Override
				public void animationFinished() {
				}

			});
		} else {
			chartContainer.setVisibility(View.GONE);
			txtMessage.setVisibility(View.VISIBLE);
		}
	}

	public DonutsItemVO getCurrentItem() {
		return currentItem;
	}

	/**
	 * Returns the position of the first item whose label equals currentItem's label ignoring case,
	 * or 0 when the list is null or empty, currentItem is null, or nothing matches.
	 */
	public int getCurrentItemIndex() {
		int index = 0;
		boolean isItemFound = false;
		List<DonutsItemVO> mItemVOList = widget.getListDonutsVO();
		if(mItemVOList != null && mItemVOList.size() > 0) {
			for (DonutsItemVO itemObj : mItemVOList) {
				if (itemObj.getLabel().equalsIgnoreCase(currentItem != null ? currentItem.getLabel() : "")) {
					isItemFound = true;
					break;
				}
				index++;
			}
		}

		// After a full loop without a match, index equals the list size (3 for three items), which
		// would be past the end, so it is reset to 0.
		if(!isItemFound){
			index = 0;
		}
		return index;
	}

	public OnSnapshotClickListener getOnSnapshotClickListener() {
		return onSnapshotClickListener;
	}

	public String getSecurityAccountNumber() {
		return securityAccountNumber;
	}

	/**
	 * Must run once the child views exist and before the create methods, because it fills every
	 * view field and the analytics hook that setTagging uses.
	 */
	public void init() {
		analyticsHook = HookFactory.getInstance().getAnalyticsHook();
		txtPercentage = (TextView) findViewById(R.id.cci_don_percentage);
		txtYourPerc = (TextView) findViewById(R.id.cci_don_your_portfolio);
		progress = (ProgressBar) findViewById(R.id.cci_don_progressBar);
		donutContainer = (ViewGroup) findViewById(R.id.cci_donutContainer);
		widget = (DonutsWidget) findViewById(R.id.cci_don_donut);

		chartList = (WheelView) findViewById(R.id.cci_pie_chart_list);
		securityPriceHeader = (CCITextView) findViewById(R.id.security_list_price_header);
		securityNameHeader = (CCITextView) findViewById(R.id.security_list_name_header);
		headerDivider = (CCITextView) findViewById(R.id.headerdivider);
		pieChartHeader = (CCITextView) findViewById(R.id.cci_portfolio_piechart_header);
		chartDetailsSecurityName = (CCITextView) findViewById(R.id.cci_portfolio_piechart_details_securityname);
		chartDetailsSecurityNameCategory = (CCITextView) findViewById(R.id.cci_portfolio_piechart_details_securityname_category);
		chartDetailsAmount = (CCITextView) findViewById(R.id.cci_portfolio_piechart_details_amount);
		chartDetailsAmountCategory = (CCITextView) findViewById(R.id.cci_portfolio_piechart_details_amount_category);
		chartDetailsPrice = (CCITextView) findViewById(R.id.cci_portfolio_piechart_details_price);
		chartDetailsQuantity = (CCITextView) findViewById(R.id.cci_portfolio_piechart_details_quantity);
		chartDetailsPerformance = (CCITextView) findViewById(R.id.cci_portfolio_piechart_details_performance);
		chartDetailSecurities = (LinearLayout) findViewById(R.id.cci_pie_chart_details_securities);
		chartDetailSecuritiesArraw = (CCIImageView) findViewById(R.id.cci_portfolio_chart_view_arrow_sp);
		chartDetailCategory = (LinearLayout) findViewById(R.id.cci_pie_chart_details_category);
		chartDetailCategoryDummy = (LinearLayout) findViewById(R.id.cci_pie_chart_details_category_dummy);
		chartDetailsView = (LinearLayout) findViewById(R.id.cci_piechart_details_view);
		pieChartBuyOrder = (CCIButton) findViewById(R.id.cci_portfolio_piechart_buy);
		pieChartSellOrder = (CCIButton) findViewById(R.id.cci_portfolio_piechart_sell);
		pieChartSnapshot = (CCIButton) findViewById(R.id.cci_portfolio_piechart_snapshot);
		chartContainer = (ViewGroup) findViewById(R.id.cci_don_chart_container);
		txtMessage = (CCITextView) findViewById(R.id.cci_don_txt_message);
		wheelViewHeaderDivider = (CCITextView) findViewById(R.id.cci_piechart_wheelview_header_divider);
		// Hides the detail areas until an item is shown: the whole details view becomes invisible
		// on tablets, while phones hide the three detail sections and the arrow.
		setChartDetailsView();
		initClickListner();
		widget.setForceRotationRight(true);
		// When the donut finishes drawing, the container width is set to the donut size; if the
		// container has no layout params yet, new ones are made with that width and wrap-content
		// height.
		widget.setChartDrawnListener(new DonutsWidget.ChartDrawnListener() {
			@Override
			public void chartDrawn() {
				int donutWidth = widget.getSize();
				ViewGroup.LayoutParams params = donutContainer.getLayoutParams();
				if(params == null){
					params = new ViewGroup.LayoutParams(donutWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
				}else{
					params.width = donutWidth;
				}
				donutContainer.setLayoutParams(params);
			}
		});
	}

	public boolean isSecurityPie() {
		return isSecurityPie;
	}

	/**
	 * Re-enables the wheel clicks disabled by the click listener, then scrolls the wheel to the
	 * row whose label exactly matches; a -1 result leaves the wheel where it is.
	 */
	public void onChartValueChanged(DonutsItemVO selected) {
		chartList.setClickEnabled(true);
		int itemIndex = getItemIndex(selected);
		if (itemIndex >= 0) {
			chartList.setCurrentItem(itemIndex, true);
			Logger.e("PortfolioDonutView Setting list", selected.getLabel());
		}
	}

	/**
	 * Only hides the progress bar; a null progress bar is ignored.
	 */
	public void onRequestEnd() {
		hideProgress();
	}

	public void onRequestStart() {
		showProgress();
	}

	public void setChartHeader(String headerString) {
		pieChartHeader.setText(headerString);
	}

	/**
	 * Shows the list header and the device's divider (the wheel divider on tablets, the header
	 * divider on phones). The price header is set to the amount with two decimals followed by the
	 * currency string resource, and is left unchanged when formatting returns null.
	 */
	public void setChartListHeader(String amount) {
		securityNameHeader.setVisibility(View.VISIBLE);
		if(CCConfig.isTablet()){
			wheelViewHeaderDivider.setVisibility(VISIBLE);
		}else {
			headerDivider.setVisibility(View.VISIBLE);
		}
		
		if (Formatter.percentageValueFormatterWithTwoDecimalDigits(amount) != null) {
			String s1 = Formatter.percentageValueFormatterWithTwoDecimalDigits(amount) + " " + getResources().getString(R.string.CCITx_cci_ACC_EUR);
			securityPriceHeader.setText(s1);
		}
	}

	public void setCurrentItem(DonutsItemVO currentItem) {
		this.currentItem = currentItem;
	}

	/**
	 * Logs a warning instead of failing when init() has not yet bound the widget.
	 */
	public void setDelegate(IRopDonutsDelegate delegate) {
		if (widget != null) {
			widget.setDelegate(delegate);
		} else {
			Logger.w(TAG, "Cannot set delegate as view is null");
		}
	}


	public void setIsSecurityPie(boolean isSecurity) {
		isSecurityPie = isSecurity;
	}

	public void setOnSnapshotClickListener(OnSnapshotClickListener snapshotClickListener) {

		onSnapshotClickListener = snapshotClickListener;
	}

	public void setSecurityAccountNumber(String accountNumber) {
		securityAccountNumber = accountNumber;
	}

	/**
	 * Same visibility switch that createDonut uses for an empty list.
	 */
	public void showNoDataMessage() {
		chartContainer.setVisibility(View.GONE);
		txtMessage.setVisibility(View.VISIBLE);
	}

	/**
	 * Case-sensitive label search, unlike getCurrentItemIndex; returns -1 when no label matches.
	 */
	private int getItemIndex(DonutsItemVO item) {
		List<DonutsItemVO> mItemVOList = widget.getListDonutsVO();
		for (int i = 0; i < mItemVOList.size(); i++) {
			if (mItemVOList.get(i).getLabel().equals(item.getLabel())) {
				return i;
			}
		}
		return -1;
	}

	private void hideProgress() {
		if (progress != null) {
			progress.setVisibility(GONE);
		}
	}

	/**
	 * Wires the three buttons. Snapshot records its analytics tag even when no listener is set,
	 * while buy and sell post their event and tag only when an item is selected.
	 */
	private void initClickListner() {
		pieChartSnapshot.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onSnapshotClickListener != null) {
					onSnapshotClickListener.onClick(PortfolioDonutView.this);
				}
				setTagging("snapshotButtonPress");
			}
		});

		pieChartBuyOrder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DonutsItemVO itemSelected = getCurrentItem();
				if (itemSelected != null) {
					OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
					// The order mask takes the selected item's security code, order type BUY, code
					// type ISI and the account number given through setSecurityAccountNumber,
					// which stays null if it was never set.
					orderMaskSelectedItems.setSecurityCode(itemSelected.getSecurityCode() != null ? itemSelected.getSecurityCode() : null);
					orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
					orderMaskSelectedItems.setOrderType("BUY");
					orderMaskSelectedItems.setDefaultSecurityAccountNumber(getSecurityAccountNumber());
					orderMaskSelectedItems.setSecurityCodeType("ISI");

					PortfolioBuySelectedEvent portfolioBuySelectedEvent = new PortfolioBuySelectedEvent(orderMaskSelectedItems);
					Bundle b = new Bundle();
					// The receiver reads the serializable event from the bundle under the key
					// BUNDLE.
					b.putSerializable("BUNDLE", portfolioBuySelectedEvent);

					//Event Creation
					ShellEvent event = new ShellEvent("module.portfolio.piechartToBuy", ApplicationContextHolder.getInstance().getApplicationContext(), b);
					// Posted with the application context from ApplicationContextHolder rather
					// than this view's context.
					SDKEventBus.post(event);

					setTagging("buyButtonPress");
				}
			}
		});

		pieChartSellOrder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DonutsItemVO itemSelected = getCurrentItem();
				if (itemSelected != null) {
					// Built the same way as the buy order except for the order type SEL, the sell
					// event class and the event name.
					OrderMaskSelectedItems orderMaskSelectedItems = new OrderMaskSelectedItems();
					orderMaskSelectedItems.setSecurityCode(itemSelected.getSecurityCode() != null ? itemSelected.getSecurityCode() : null);
					orderMaskSelectedItems.setSecurityType(TxConstants.SECURITYTYPE);
					orderMaskSelectedItems.setOrderType("SEL");
					orderMaskSelectedItems.setDefaultSecurityAccountNumber(getSecurityAccountNumber());
					orderMaskSelectedItems.setSecurityCodeType("ISI");

					PortfolioSellSelectedEvent portfolioSellSelectedEvent = new PortfolioSellSelectedEvent(orderMaskSelectedItems);
					Bundle b = new Bundle();
					b.putSerializable("BUNDLE", portfolioSellSelectedEvent);

					//Event Creation
					ShellEvent event = new ShellEvent("module.porfolio.piechartToSell", ApplicationContextHolder.getInstance().getApplicationContext(), b);
					SDKEventBus.post(event);

					setTagging("sellButtonPress");
				}
			}
		});
	}

	/**
	 * Fills the detail views for one item. Label, amount and percentage are written only on
	 * phones; price, performance and quantity are written on both device types, but only when
	 * their source value is non-null, so a null value leaves the previous text in place. Amounts
	 * read as the value with two decimals, a space and the currency symbol.
	 */
	private void setChartDetails(DonutsItemVO item) {
		if (!CCConfig.isTablet()) {
			if (item.getLabel() != null) {
				chartDetailsSecurityName.setText(item.getLabel());
			}

			String s1 = Formatter.percentageValueFormatterWithTwoDecimalDigits(item.getAmount()) + " " + CurrencyFormatter.getCurrencySymbol(item.getCurrency(), getContext());
			chartDetailsAmount.setText(s1);

			if (item.getLabel() != null) {
				chartDetailsSecurityNameCategory.setText(item.getLabel());
			}
			String s3 = Formatter.percentageValueFormatterWithTwoDecimalDigits(item.getAmount()) + " " + CurrencyFormatter.getCurrencySymbol(item.getCurrency(), getContext());
			chartDetailsAmountCategory.setText(s3);
			if (item.getPercentLabel() != null) {
				txtPercentage.setText(item.getPercentLabel());
			}
			txtYourPerc.setVisibility(View.VISIBLE);
		}
		if (item.getCurrentQuote() != null) {
			String s2 = Formatter.percentageValueFormatterWithTwoDecimalDigits(item.getCurrentQuote())+ " " + CurrencyFormatter.getCurrencySymbol(item.getCurrency(), getContext());
			chartDetailsPrice.setText(s2);
		}

		if (item.getProfitLossValorisation() != null) {
			String s4 = Formatter.percentageValueFormatterWithTwoDecimalDigits(item.getProfitLossValorisation())+ " " + CurrencyFormatter.getCurrencySymbol(item.getCurrency(), getContext());
			chartDetailsPerformance.setText(s4);
		}
		if (item.getQuantityOwned() != null) {
			String s5 = Formatter.stringFormatter(item.getQuantityOwned());
			chartDetailsQuantity.setText(s5);
		}

		// On tablets, in a security pie the details are hidden for the "others" code (INVISIBLE
		// keeps their space) and shown otherwise. A category pie leaves the visibility untouched,
		// so it stays invisible from setChartDetailsView.
		if (CCConfig.isTablet()) {
			if (isSecurityPie() && item.getSecurityCode() != null && item.getSecurityCode().equalsIgnoreCase("others")) {
				chartDetailsView.setVisibility(View.INVISIBLE);
			} else if (isSecurityPie()) {
				chartDetailsView.setVisibility(View.VISIBLE);
			}
		}
		else {
			// On phones, a security pie whose code is present and not "others" shows the security
			// section; every other case shows the category section and its dummy.
			chartDetailSecuritiesArraw.setVisibility(View.VISIBLE);
			if (isSecurityPie() && item.getSecurityCode() != null && !item.getSecurityCode().equalsIgnoreCase("others")) {
				chartDetailCategory.setVisibility(View.GONE);
				chartDetailCategoryDummy.setVisibility(View.GONE);
				chartDetailSecurities.setVisibility(View.VISIBLE);
			} else {
				chartDetailCategory.setVisibility(View.VISIBLE);
				chartDetailCategoryDummy.setVisibility(View.VISIBLE);
				chartDetailSecurities.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sets the starting state of the detail areas before any item is chosen; setChartDetails
	 * changes it later.
	 */
	private void setChartDetailsView() {
		if (CCConfig.isTablet()) {
			chartDetailsView.setVisibility(View.INVISIBLE);
		} else {
			if (isSecurityPie) {
				chartDetailCategory.setVisibility(View.GONE);
				chartDetailCategoryDummy.setVisibility(View.GONE);
				chartDetailSecurities.setVisibility(View.GONE);
			} else {
				chartDetailCategory.setVisibility(View.GONE);
				chartDetailCategoryDummy.setVisibility(View.GONE);
				chartDetailSecurities.setVisibility(View.GONE);
			}
			chartDetailSecuritiesArraw.setVisibility(View.GONE);
		}
	}

	/**
	 * Marks the item in the donut, turns the chart to it and shows its percent label; currentItem
	 * is not changed here. A null widget only logs a warning.
	 */
	private void setSelectedItem(DonutsItemVO itemVO) {
		if (widget != null) {
			widget.setItemSelected(itemVO);

			widget.pivotBitmap(itemVO);
			txtPercentage.setText(itemVO.getPercentLabel());
			txtYourPerc.setVisibility(View.VISIBLE);


		} else {
			Logger.w(TAG, "Cannot set selected item, as view is null");
		}
	}

	/**
	 * Sends one analytics action named "tag" whose attributes give the screen Portfolio, the
	 * element PieChartDetails and the given action; analyticsHook is only set by init().
	 */
	private void setTagging(String action) {
		Map attributes = ServiceHelper.createMap("VMC_NAME", "Portfolio", "ELEMENT_NAME", "PieChartDetails");
		attributes.put("ACTION_NAME", action);
		analyticsHook.trackAction(ApplicationContextHolder.getInstance().getApplicationContext(), "tag", attributes);
	}

	private void showProgress() {
		if (progress != null) {
			progress.setVisibility(VISIBLE);
		}
	}

	/**
	 * The Interface OnSnapshotClickListener.
	 */
	public interface OnSnapshotClickListener {
		/**
		 * Receives the donut view whose snapshot button was pressed.
		 */
		void onClick(PortfolioDonutView container);
	}


}
