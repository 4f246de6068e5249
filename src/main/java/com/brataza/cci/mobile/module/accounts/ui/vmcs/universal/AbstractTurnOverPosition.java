/*
 * Base fragment for a history list screen: onCreateView inflates a layout holding a list, a
 * progress bar, a message area and a footer, and keeps them in public fields that subclasses share
 * with the filter and sort accessors. Subclasses implement onResponseRecieve and onResponseFail to
 * handle a HistoryTurnOverDetails result or a failure. Sort headers are wired by
 * setListenerForUISortFields and reset by removeSortArrowsFromLabels. Both loop on a new thread
 * but post every view change back through a Handler bound to the calling thread. onCreateView has
 * to run before any method that reads mainView.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.universal;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.HistoryTurnOverDetails;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.PthTurnOvers;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.contentListTurnOvers;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class AbstractTurnOverPosition extends BaseVmc {
	public ListView hislistView;

	/** ui component variable */
	public View mainView;
	/** for filter items */
	public List<String> statusFilterItems;
	public List<String> dateFilterItems;
	public List<String> operationFilterItems;

	public Button voirButton;

	/** Filter response variable */
	public LinkedHashMap<String, String> poFilterResponse;
	public LinkedHashMap<String, String> psFilterResponse;

	public List<String> psFilterResponseKeys;
	public List<String> poFilterResponseKeys;

	public int sortMode;
	public String sortFiled;
	public RelativeLayout layoutFooter;

	public List<String> positionOperationFilterResponse;
	public List<String> positionStatusFilterResponse;

	public List<contentListTurnOvers> contentListResponse;
	public String investmentAcc;
	/**
	 * Static, so setSecurityAccountNo on any instance changes the value that getSecurityAccountNo
	 * returns on every instance, and the value outlives the fragment.
	 */
	public static String securityAccNo;

	public List<PthTurnOvers> pthTurnovers;

	public List<String> getDateFilterItems() {
		return dateFilterItems;
	}

	public List<String> getOperationFilterItems() {
		return operationFilterItems;
	}


	public String getSecurityAccountNo() {
		return securityAccNo;
	}

	public String getSortFiled() {
		return sortFiled;
	}
	/** return sort mode */
	public int getSortMode() {
		return sortMode;
	}
	public List<String> getStatusFilterItems() {
		return statusFilterItems;
	}
	public abstract void onResponseFail();
	public abstract void onResponseRecieve(HistoryTurnOverDetails position);
	public void setDateFilterItems(List<String> dateFilterItems) {
		this.dateFilterItems = dateFilterItems;
	}

	public void setOperationFilterItems(List<String> operationFilterItems) {
		this.operationFilterItems = operationFilterItems;
	}


	/** Progressbar display */
	public void setProgressVisibility(final int visibility) {
		// The null check lets this be called before onCreateView has assigned mainView without
		// failing.
		if (mainView != null) {
			mainView.findViewById(R.id.ord_progressBar).setVisibility(visibility);
		}
	}

	public void setSecurityAccountNo(String accountNo) {
		securityAccNo = accountNo;
	}

	/** set sort filed */
	public void setSortFiled(String sortFiled) {
		this.sortFiled = sortFiled;
	}

	/** set sort mode */
	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}

	public void setStatusFilterItems(List<String> statusFilterItems) {
		this.statusFilterItems = statusFilterItems;
	}
	/** Hide Message Area */
	public void hideMessage(){
		// Unlike setProgressVisibility there is no null check, so mainView must already hold the
		// inflated layout.
		TextView txtMessage = (TextView) mainView.findViewById(R.id.txtMessage);
		txtMessage.setVisibility(View.GONE);
	}
	public boolean networkAvailable() {
		return CCUtils.isNetworkAvailable();
	}
	/**
	 * Fragment life cycle methods
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainView = inflater.inflate(R.layout.cci_accounts_his_main_view,
				container, false);

		hislistView = (ListView) mainView.findViewById(R.id.hist_list_view);

		LinearLayout posiLayoutEvent = (LinearLayout)mainView.findViewById(R.id.layout_pto_event);
		LinearLayout posiLayoutQuote = (LinearLayout)mainView.findViewById(R.id.layout_pto_quote);
		TextView txtAmount = (TextView) mainView.findViewById(R.id.pto_amount);


		// The event and quote sections and the amount text stay visible only when the selected OE
		// is BNL and the device is a tablet; failing either check hides all three.
		if(Config.getInstance().getSelectedOE()!=OE.BNL){
			posiLayoutEvent.setVisibility(View.GONE);
			posiLayoutQuote.setVisibility(View.GONE);
			txtAmount.setVisibility(View.GONE);
		}

		if(!CCConfig.isTablet()){
			posiLayoutEvent.setVisibility(View.GONE);
			posiLayoutQuote.setVisibility(View.GONE);
			txtAmount.setVisibility(View.GONE);
		}

		View footerView = inflater.inflate(R.layout.cci_accounts_pto_footer, null);
		
		// The false argument marks the footer row as not selectable, so it does not behave as a
		// list item.
		hislistView.addFooterView(footerView, null, false);//voir button is added as footer
		voirButton = (Button) mainView.findViewById(R.id.pto_list_button);
		
		layoutFooter = (RelativeLayout) mainView.findViewById(R.id.layout_footer_view);
		// The footer container starts hidden, so nothing shows below the list until its visibility
		// is changed.
		layoutFooter.setVisibility(View.GONE);
		
		return mainView;
	}


	/** Initial list Sort display for each columns */
	public final void removeSortArrowsFromLabels(final View parent, final int[] reSourse, final int newSortFiledId) {
		// The Handler binds to the calling thread's Looper, so this must be called on a Looper
		// thread, normally the UI thread; the loop runs on a new thread and each view update is
		// posted back to the caller's thread.
		final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
                for(int i=0; i< reSourse.length; i++){
                	// Every header except the newly sorted one loses its arrow drawable and is
                	// reset to DESC. Example: ids {A, B, C} with newSortFiledId B posts two
                	// updates, for A and C, and B keeps its arrow and tag.
                	if(reSourse[i] != newSortFiledId){
                		final int index =i;
            			handler.post(new Runnable(){
							@Override
							public void run() {
								View selectedView =parent.findViewById(reSourse[index]);
								// Ids not found under parent are skipped; the cast assumes every
								// view that is found is a TextView.
								if(selectedView != null){
									((TextView)selectedView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
									selectedView.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
								}
							}
                     	});
                	}
                }
            }
        });
        thread.start();
	}

	/** Attaches the click listener and the initial sort tag to each header field */
	public final void setListenerForUISortFields(final View parent, final int[] reSourse, final View.OnClickListener listener){
		
		final  Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
                // Unlike removeSortArrowsFromLabels, every id gets the listener and the DESC tag,
                // including the currently sorted one.
                for(int i=0; i< reSourse.length; i++){
                	final int index =i;
        			handler.post(new Runnable(){
						@Override
						public void run() {
							View selectedView =parent.findViewById(reSourse[index]);
							if(selectedView != null){
								selectedView.setOnClickListener(listener);
								selectedView.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
							}
						}
                 	});
                }
            }
        });
        thread.start();
		
	}
}
