package com.brataza.cci.mobile.module.ordermask.ui.vmcs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.widgets.CCFrameLayout;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.CCKeyBoardStatus;
import com.melretix.cci.tx.ui.widgets.CustomClearableEditText;
import com.brataza.cci.mobile.module.ordermask.ui.widget.CCPagingScrollView;

import fr.lorveto.android.common.cci.R;

/**
 * Holds the view references for the order mask screen. setUI() fills them in, and the fields are
 * public so other code can reach the views directly.
 */
public class OrderMaskVmc extends AbstractOrderMaskBaseFragment {
	
	public CCIImageView cash_details_arrow_image; // this Will show arrow
	
	public LinearLayout cash_details_arrow; // This is Cash Details Arrow
	public LinearLayout cash_account_details_view; // this layout will show Cash Account Details
	public LinearLayout orderdetailsBalanceLayout, orderdetailsComingSoonLayout;
	public LinearLayout orderdetailsCashAccountNumberLayout; // layout of the cash account number
	
	public CCITextView orderdetails_balance, orderdetails_coming_soon, orderdetails_cash_account_number;

	public LinearLayout editlimitfield; // this is Limit Edit Text field

	public LinearLayout orderdetails_authorisation_layout, orderdetails_cash_available_layout,orderdetails_order_in_progress_layout,
	orderdetails_securities_account_name_layout,orderdetailsSecuritiesAccountNumberLayout,orderdetailsQuantityHeldLayout,
	orderdetailsUnderOfferNotPerformedLayout,orderdetailsLockedPositionLayout,orderdetailsQuantityAvailableLayout;

	public CCITextView orderdetails_position_date;
	public CCITextView orderdetails_securities_account_name,orderdetails_securities_account_number,orderdetails_authorisation,
	orderdetails_order_in_progress,orderdetails_available,orderdetails_quantity_held,orderdetails_under_offer_not_performed,
	orderdetails_locked_position,orderdetails_quantity_available;

    public CCITextView exchangeHeader;
    public CCITextView exchangeDivider;
	public CCITextView marketmodeDivider;
    public CCITextView validityDivider;
    
	public FrameLayout order_validate_frame; // Order Validation screen to be set here.
	public LinearLayout quantity_details_arrow;
	public CCIImageView quantity_details_arrow_image;
	public LinearLayout ordermask_quantity_details_view;
	
	public CCITextView quantityHeader;
	public CCITextView ordermask_cash_transfer_header,orderdetails_cash_account_name; // text view for Cash Transfer text
	
	public LinearLayout orderdetails_cash_account_name_layout;
	
	public CCFrameLayout cash_details_selector_frame,account_selector_frame;
	public CCITextView accountselector_nodata_view,cashaccountselector_nodata_view;

    public CCITextView marketPhaseDivider;
	public CCITextView typeOrderPhaseDivider;

	// this will be used to set field of edittext
	public CustomClearableEditText quantity,quantity_fund;
	public CustomClearableEditText estimated_amount_edit;

	// this is validity view which is Visible for smartphone only
	public LinearLayout validity_view; // this will Display validity text
	public EditText date_view;
	public LinearLayout date_view_layout; // here text will be displayed

	/**
	 * These three choices start with day in a different state from month and other-date; see the
	 * changeState calls in setUI().
	 */
	public CCILinearLayout mois_view ,jour_view, autres_view; // validity choices: day, month and other date

	public CCIButton achant_button, vente_button;// these button's main will to show BUY and SELL transaction of ORDER

	// below is the PROVENTO field
	public LinearLayout proventoView;
	public CCIButton provento_yes,provento_no;

	// this is main scrollview of the order mask
	public ScrollView mainSrollView;

	public CCITextView estimatedAmount,equivalentEuroAmount; //this is textfield showing EstimatedAmount

	//Order Validate
	public ImageView orderValidate_close;

	// Header values showing the cash and quantity available
	public CCITextView tvOrderDetailsCashAvailableInHeader;
	public CCITextView tvOrderDetailsQuantityAvailableInHeader;

    // this field is been used for order mask exchange quantity
	public LinearLayout ordermaskQuantityEditTextGroup;
	public CCITextView quantitySectionHeader;

    public ImageView learnMore;
    public TextView dummyAfterAMount;
	public RelativeLayout learnMoreLayout;
	public CCITextView typoText;

	public CCPagingScrollView scrollpageMarketModeSelector;
	public CCPagingScrollView pagescrollMarketPhaseSelector;
	public CCITextView noMarketModeData;
	public CCITextView noMarketPhaseData;

	// Below Scrollview is of the order type selector

	public CCPagingScrollView pagescrollTypeDOrderSelector;
	public CCITextView ordertype_nodata;

	public LinearLayout editsueilfield;
	public LinearLayout editdummyfield;


    public LinearLayout ordermask_equivalent_euro_label;

    public CustomClearableEditText limitPrice;
	public CustomClearableEditText sueilText;

    public FrameLayout exchangeLayout;
    public LinearLayout order_mask_layout;

    /**
	 * Method to Identify the views and set it's attributes.
	 */
	private void setUI() {
        
        //Bring IDs from .xml to View
		// cash details arrow - to show the cashAccountsBalances
		cash_details_arrow = (LinearLayout) mainView.findViewById(R.id.cash_details_arrow);
        cash_details_selector_frame = (CCFrameLayout) mainView.findViewById(R.id.cci_ordermask_cashdetailsselector_frame);
        account_selector_frame = (CCFrameLayout) mainView.findViewById(R.id.cci_ordermask_accountselector_frame);
        
        // Starts in state 2, set in setUI() together with hiding the cash account details view.
        cash_details_arrow_image = (CCIImageView) mainView.findViewById(R.id.cash_details_arrow_image);// down arrow image for cash details arrow image.. 
        quantity_details_arrow_image = (CCIImageView) mainView.findViewById(R.id.quantity_details_arrow_image);// down arrow image
        cash_account_details_view = (LinearLayout) mainView.findViewById(R.id.cash_account_details_view);
        quantity_details_arrow = (LinearLayout) mainView.findViewById(R.id.quantity_details_arrow);
        ordermask_quantity_details_view = (LinearLayout) mainView.findViewById(R.id.ordermask_quantity_details_view);
        
        exchangeLayout = (FrameLayout) mainView.findViewById(R.id.exchange_frame);
        order_mask_layout = (LinearLayout) mainView.findViewById(R.id.ordermask_view); // this is layout for Order mask
        order_validate_frame = (FrameLayout) mainView.findViewById(R.id.order_validate_frame);
        
        exchangeHeader = (CCITextView) mainView.findViewById(R.id.ordermask_exchange_header);
        exchangeDivider = (CCITextView) mainView.findViewById(R.id.ordermask_exchange_divider);
        
		marketmodeDivider = (CCITextView) mainView.findViewById(R.id.market_modes_frame_divider);
        validityDivider = (CCITextView) mainView.findViewById(R.id.ordermask_validity_divider);
        
        ordermask_cash_transfer_header  = (CCITextView) mainView.findViewById(R.id.ordermask_cash_transfer_header);
        orderdetails_balance = (CCITextView) mainView.findViewById(R.id.orderdetails_balance);
        orderdetails_coming_soon = (CCITextView) mainView.findViewById(R.id.orderdetails_coming_soon);
        orderdetails_cash_account_name  = (CCITextView) mainView.findViewById(R.id.orderdetails_cash_account_name);
        
        if (CCConfig.isTablet()){
        	orderdetails_cash_account_name_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_cash_account_name_layout);
        	orderdetailsCashAccountNumberLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_cash_account_number_layout);
        	// Only set on tablets. On phones this field stays null, so any use must check the
        	// device type first.
        	quantityHeader = (CCITextView) mainView.findViewById(R.id.ordermask_initial_quantity_header_text);
        }else{
        	// TableLayout extends LinearLayout, so the phone layout's table rows fit the same
        	// LinearLayout fields as the tablet layout.
        	orderdetails_cash_account_name_layout = (TableLayout) mainView.findViewById(R.id.orderdetails_cash_account_name_layout);
        	orderdetailsCashAccountNumberLayout = (TableLayout) mainView.findViewById(R.id.orderdetails_cash_account_number_layout);
        }
        
        orderdetailsBalanceLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_balance_layout);
        orderdetailsComingSoonLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_coming_soon_layout);
        orderdetails_cash_account_number = (CCITextView) mainView.findViewById(R.id.orderdetails_cash_account_number);
        orderdetails_authorisation_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_authorisation_layout);
        orderdetails_cash_available_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_cash_available_layout);
        orderdetails_order_in_progress_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_order_in_progress_layout);
        orderdetails_securities_account_name_layout = (LinearLayout) mainView.findViewById(R.id.orderdetails_securities_account_name_layout);
        orderdetailsSecuritiesAccountNumberLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_securities_account_number_layout);
        orderdetailsQuantityHeldLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_quantity_held_layout);
        orderdetailsUnderOfferNotPerformedLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_under_offer_not_performed_layout);
        orderdetailsLockedPositionLayout = (LinearLayout) mainView.findViewById(R.id.orderdetails_locked_position_layout);
        orderdetailsQuantityAvailableLayout = (LinearLayout) mainView.findViewById(R.id.cci_orderdetails_quantity_available_layout);
        
        orderdetails_position_date = (CCITextView) mainView.findViewById(R.id.orderdetails_position_date);
        orderdetails_securities_account_name = (CCITextView) mainView.findViewById(R.id.orderdetails_securities_account_name);
        orderdetails_securities_account_number = (CCITextView) mainView.findViewById(R.id.orderdetails_securities_account_number);
        orderdetails_authorisation = (CCITextView) mainView.findViewById(R.id.orderdetails_authorisation);
        orderdetails_order_in_progress = (CCITextView) mainView.findViewById(R.id.orderdetails_order_in_progress);
        orderdetails_available = (CCITextView) mainView.findViewById(R.id.orderdetails_available);
        orderdetails_quantity_held = (CCITextView) mainView.findViewById(R.id.orderdetails_quantity_held);
        orderdetails_under_offer_not_performed = (CCITextView) mainView.findViewById(R.id.orderdetails_under_offer_not_performed);
        orderdetails_locked_position = (CCITextView) mainView.findViewById(R.id.orderdetails_locked_position);
        orderdetails_quantity_available = (CCITextView) mainView.findViewById(R.id.orderdetails_quantity_available);
        
        accountselector_nodata_view = (CCITextView) mainView.findViewById(R.id.cci_ordermask_accountselector_nodata_view);
        cashaccountselector_nodata_view = (CCITextView) mainView.findViewById(R.id.cci_ordermask_cashaccountselector_nodata_view);
        
        marketPhaseDivider = (CCITextView) mainView.findViewById(R.id.market_phase_frame_divider);

		typeOrderPhaseDivider = (CCITextView) mainView.findViewById(R.id.typeOrderDivider);

		// main scroll view and close button for Order validate screen
		mainSrollView = (ScrollView) mainView.findViewById(R.id.cash_transfer_main_sroll_view);
		orderValidate_close = (ImageView) mainView.findViewById(R.id.ordermask_ordervalidate_close);

        tvOrderDetailsCashAvailableInHeader = (CCITextView) mainView.findViewById(R.id.cci_ordermask_cash_account_detail_header_value);
        tvOrderDetailsQuantityAvailableInHeader = (CCITextView) mainView.findViewById(R.id.cci_ordermask_quantity_available_header_value);
        
        // Order mask exchange mode
        if(!isTablet()) {
        	ordermaskQuantityEditTextGroup = (LinearLayout) mainView.findViewById(R.id.ordermask_quantity_edit_text_group);
		}
        quantitySectionHeader = (CCITextView) mainView.findViewById(R.id.ordermask_quantity_section_header);
        // quantity and quantity_fund both get the Enter-key listener at the end of setUI(), so
        // neither may be null when it runs.
        quantity = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_exchange_quantity);
        quantity_fund = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_exchange_quantity_fund);

        //Order mask exchange mode estimated field
        ordermask_equivalent_euro_label = (LinearLayout) mainView.findViewById(R.id.ordermask_equivalent_euro_label);
        estimatedAmount = (CCITextView) mainView.findViewById(R.id.order_mask_estimated_amount);
        equivalentEuroAmount = (CCITextView) mainView.findViewById(R.id.ordermask_quantity_equivalent_euro);
        dummyAfterAMount = (TextView) mainView.findViewById(R.id.order_mask_dummy_after_amount);
        
        // Both detail sections start collapsed. Each arrow image gets state 2 together with its
        // section being hidden, so the arrow and the section start out matching.
        cash_account_details_view.setVisibility(View.GONE);
        cash_details_arrow_image.changeState(2);
        ordermask_quantity_details_view.setVisibility(View.GONE);
        quantity_details_arrow_image.changeState(2);

		if (CCConfig.isTablet()) {
			estimated_amount_edit  = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_estimated_amount_edit);
		}else{
			estimated_amount_edit  = (CustomClearableEditText) mainView.findViewById(R.id.order_mask_estimated_amount_edit_text);
		}
        
        //Checking The Device Category on Xml File Idenitiy
    	if (!CCConfig.isTablet()) {
    		validity_view = (LinearLayout) mainView.findViewById(R.id.ordermask_smartphone_validity_view);
    	}

    	jour_view = (CCILinearLayout) mainView.findViewById(R.id.jour_view);	// Day validity
		mois_view = (CCILinearLayout) mainView.findViewById(R.id.mois_view);	// Month validity
		autres_view = (CCILinearLayout) mainView.findViewById(R.id.autres_view); // To Select the date 
    	date_view = (EditText) mainView.findViewById(R.id.cash_transfer_date_edit_text);
		date_view_layout = (LinearLayout) mainView.findViewById(R.id.date_view);

		// date_view must be looked up before this line. The text comes from the system date,
		// formatted with the default-date string resource.
		date_view.setText(DateFormatter.getSystemDate(getString(R.string.CCITx_cci_default_date)));
        
        //Achat, vente Button
		achant_button = (CCIButton) mainView.findViewById(R.id.achat_button);
		vente_button = (CCIButton) mainView.findViewById(R.id.vente_button);

		// Day validity starts in state 1, while month and other-date start in state 2. Only one of
		// the three starts differently, so the choices begin as a single preset selection.
		jour_view.changeState(1);
		mois_view.changeState(2);
		autres_view.changeState(2);

		// Provento Button
		proventoView = (LinearLayout) mainView.findViewById(R.id.provent_view);
		provento_yes = (CCIButton) mainView.findViewById(R.id.provento_yes);
		
		provento_no = (CCIButton) mainView.findViewById(R.id.provento_no);

		// Same pattern as the validity choices: yes starts in state 1 and no in state 2.
		provento_yes.changeState(1);
		provento_no.changeState(2);

		//Scroll For ordermask_pagescroll_marketselector
		scrollpageMarketModeSelector = (CCPagingScrollView) mainView.findViewById(R.id.ordermask_pagescroll_marketmodeselector);

		// The market mode selector shows 4 items per page on tablets and 2 on phones. The other
		// two selectors below use the same split, so keep them in step when changing one.
		if (CCConfig.isTablet()) {
			scrollpageMarketModeSelector.setItemsPerPage(4);
		} else {
			scrollpageMarketModeSelector.setItemsPerPage(2);
		}

		// getDimension returns pixels as a float, and the cast truncates the fraction. The market
		// mode and market phase selectors get this height, but the order type selector does not.
		scrollpageMarketModeSelector.setLayoutHeight((int) getResources().getDimension(R.dimen.ordermask_dimen_80dp));
		noMarketModeData = (CCITextView) mainView.findViewById(R.id.market_mode_nodata);


		//Scroll For ordermask_pagescroll_marketphaseselector
		pagescrollMarketPhaseSelector = (CCPagingScrollView) mainView.findViewById(R.id.ordermask_pagescroll_marketphaseselector);

		if (CCConfig.isTablet()) {
			pagescrollMarketPhaseSelector.setItemsPerPage(4);
		} else {
			pagescrollMarketPhaseSelector.setItemsPerPage(2);
		}
		pagescrollMarketPhaseSelector.setLayoutHeight((int) getResources().getDimension(R.dimen.ordermask_dimen_80dp));
		noMarketPhaseData = (CCITextView) mainView.findViewById(R.id.market_phase_nodata);

		// limitPrice and sueilText also receive the shared key listener, so their IDs must exist
		// in every layout variant.
		limitPrice = (CustomClearableEditText) mainView.findViewById(R.id.order_limit_edittext);
		sueilText = (CustomClearableEditText) mainView.findViewById(R.id.order_sueil_edittext);
		learnMore = (ImageView) mainView.findViewById(R.id.ordermask_typeinfo);
		learnMoreLayout = (RelativeLayout) mainView.findViewById(R.id.ordermask_typeinfo_layout);
		typoText = (CCITextView) mainView.findViewById(R.id.ordermask_typeinfo_text);

		//Scroll For ordermask_pagescroll_type_d_selector
		pagescrollTypeDOrderSelector = (CCPagingScrollView) mainView.findViewById(R.id.ordermask_pagescroll_type_d_selector);
		ordertype_nodata = (CCITextView) mainView.findViewById(R.id.cci_ordermask_ordertype_nodata);


		if (CCConfig.isTablet()) {
			pagescrollTypeDOrderSelector.setItemsPerPage(4);
		} else {
			pagescrollTypeDOrderSelector.setItemsPerPage(2);
		}

		//EditText field of Limit Type
		editlimitfield = (LinearLayout) mainView.findViewById(R.id.type_order_field);
		editsueilfield = (LinearLayout) mainView.findViewById(R.id.type_order_sueil_field);
		editdummyfield = (LinearLayout) mainView.findViewById(R.id.type_order_dummy_field);

		/*The below code performs the keyboard done / enter functionality:
		* it clears the focus and hides the keypad*/
		View.OnKeyListener keyListener = new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
				if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
					// Either the raw key code 6 or the Enter key triggers the dismissal.
					if (keyCode == 6 || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						// Focusability is switched off before the focus is cleared, so the field
						// cannot take focus again right away. This listener never turns it back
						// on.
						v.setFocusable(false);
						v.clearFocus();
						CCKeyBoardStatus.hideKeyBoard(v);
					}
				}
				return false;
			}
		};
		limitPrice.setOnKeyListener(keyListener);
		sueilText.setOnKeyListener(keyListener);
		quantity.setOnKeyListener(keyListener);
		quantity_fund.setOnKeyListener(keyListener);
		// Only this field is null-checked, because its view ID differs between tablet and phone.
		// If that ID is missing from the inflated layout, the lookup yields null.
		if (estimated_amount_edit != null) {
			estimated_amount_edit.setOnKeyListener(keyListener);
		}

    }

}
