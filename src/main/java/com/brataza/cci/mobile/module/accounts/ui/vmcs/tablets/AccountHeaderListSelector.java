/*
 * Builds and shows a popover that lists security accounts, anchored to a source view, and reports
 * the account number of the tapped row through OnSelectListener. showDevelopment wraps the content
 * from addDevelopmentViews in a PopoverView and stores it in popoverWindow. The back-key and
 * row-click handlers read that field when they fire, so they close the popover from the latest
 * showDevelopment call. The listener is also read at tap time, so it may be set after
 * showDevelopment but must be set before a row is tapped.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.widgets.PopoverView;
import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class AccountHeaderListSelector implements PopoverView.PopoverViewDelegate,AdapterView.OnItemClickListener {

	public OnSelectListener onSelectListener;
	
	public final Activity activity;
	public PopoverView popoverWindow;
	public final int width;
	public final int height;
	public  final List<SecurityAccountsList> accValues;
	
	public AccountHeaderListSelector(Activity activity,List<SecurityAccountsList> values2) {
		this.activity = activity;
		final WindowManager w = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
		final Display d = w.getDefaultDisplay();
		// The display size is captured once at construction and later sizes the tablet popover.
		width = d.getWidth();
		height = d.getHeight();
		this.accValues = values2;
	}
	
	public void setOnSelectListener(final OnSelectListener onSelectListener) {
		this.onSelectListener = onSelectListener;
	}
	
	@Override
	public void popoverViewWillShow(final PopoverView view) {
	}

	@Override
	public void popoverViewDidShow(final PopoverView view) {
	}

	@Override
	public void popoverViewWillDismiss(final PopoverView view) {
	}

	@Override
	public void popoverViewDidDismiss(final PopoverView view) {
	}
	
	private View addDevelopmentViews(final String accountNumber){
		
		final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		final View v = inflater.inflate(R.layout.cci_accounts_header_click_view, null);
		final ListView list = (ListView) v.findViewById(R.id.header_list);
		final EditText dummyTxtForBackKey = (EditText)v.findViewById(R.id.acc_val_dummy_edit_text_for_back_key); 
		// The hidden text field takes focus so that it receives key events. Its listener consumes
		// only the back key's ACTION_DOWN, which closes the popover, and returns false for every
		// other key and for key-up events.
		dummyTxtForBackKey.requestFocus();
		dummyTxtForBackKey.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						popoverWindow.dissmissPopover(false);
						return true;
					}
				}
				return false;
			}
		});



		// A null accountNumber makes the adapter mark the first account.
		final AccountHeaderListAdapter adapter = new AccountHeaderListAdapter(activity,accValues,accountNumber);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,int position, long id) {
				
				onSelectListener.onSelectListener(accValues.get(position).getSecurityAccountNumber());
				// The listener gets the number before the popover is closed.
				popoverWindow.dissmissPopover(true); 
			}
		});
		return v;
	}
	
	public void showDevelopment(final View sourceView,String accNo){
		
		popoverWindow = new PopoverView(activity, addDevelopmentViews(accNo));
		final ViewGroup v = (ViewGroup) activity.getWindow().getDecorView().getRootView();
		popoverWindow.setDelegate(this); 
		// On tablets the content is a third of the display width by half its height, e.g. 1200x800
		// gives 400x400; elsewhere no size is set here.
		if(CCConfig.isTablet())
			popoverWindow.setContentSizeForViewInPopover(new Point((int) width/3,(int) height/2));
		popoverWindow.showPopoverFromRectInViewGroup(v, PopoverView.getFrameForView(sourceView), 1, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
	}
	
	public interface OnSelectListener{
		void onSelectListener(String accountNumber);
	} 
}
