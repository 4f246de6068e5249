/*
 * Fragment for the news filter UI. It inflates the filter layout, shows the header only if
 * filterHeaderText was set before the view was created, and hands the view, with itself as the
 * callback, to CCNewsFilter. When the NEWS_FILTER_TO_LIST_ITEM event arrives on the main thread,
 * it closes itself: it dismisses a parent DialogFragment, or pops the activity's back stack when
 * it has no parent.
 */
package com.brataza.cci.mobile.module.news.ui.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.utilities.CCIBaseFragment;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.news.ui.CCNewsFilter;
import com.brataza.cci.mobile.module.news.ui.CCNewsFilterInterface;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.DialogFragment;

public class NewsFilterVMC extends CCIBaseFragment implements CCNewsFilterInterface {
	/**
	 * Defaults to false, which hides the header; it must be set before onCreateView to take
	 * effect.
	 */
	public boolean filterHeaderText;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.cci_news_filter_main,
				container, false);
		TextView newsFilterHeader = (CCITextView) fragmentView
				.findViewById(R.id.textView1);
		if(isFilterHeaderText()) {
			newsFilterHeader.setVisibility(View.VISIBLE);
		} else {
			newsFilterHeader.setVisibility(View.GONE);
		}
		CCNewsFilter newsFilter = new CCNewsFilter();
		newsFilter.intialize(fragmentView, this);
		return fragmentView;
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CCIEvent event) {

		// Event names are compared without case; every other event is ignored.
		if (event.getEventName().equalsIgnoreCase(
				"NEWS_FILTER_TO_LIST_ITEM")) {
			if (getParentFragment() != null) {
				// A parent that isn't a DialogFragment is left open, and nothing is popped.
				if ((getParentFragment() instanceof DialogFragment)) {
					((DialogFragment) getParentFragment()).dismiss();
				}

			} else {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		}

	}
	public boolean isFilterHeaderText() {
		return filterHeaderText;
	}

	public void setFilterHeaderText(final boolean filterHeaderText) {
		this.filterHeaderText = filterHeaderText;
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.brataza.cci.mobile.module.news.ui.CCNewsFilterInterface#onFilterChange
	 * (android.widget.PopupWindow)
	 */
	@Override
	public void onFilterChange(PopupWindow popupWindow) {

	}

}
