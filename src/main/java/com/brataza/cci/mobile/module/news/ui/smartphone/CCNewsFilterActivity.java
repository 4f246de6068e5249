/*
 * Hosts the news filter screen. On first creation it adds a NewsFilterVMC to the filter container;
 * on recreation it skips this because the fragment manager restores the fragment. A back press or
 * a filter change finishes the activity with a slide-down animation.
 */
package com.brataza.cci.mobile.module.news.ui.smartphone;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.news.ui.CCNewsFilterInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CCNewsFilterActivity extends FragmentActivity implements
		CCNewsFilterInterface {
	@Override
	public void onBackPressed() {
		finish();
		// Called after finish so that the exit uses the slide-down animations.
		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_layout);
		if (savedInstanceState != null) return;
		NewsFilterVMC newsFilterVMC = new NewsFilterVMC();
		final FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = supportFragmentManager
				.beginTransaction();
		transaction.add(R.id.news_filter_layout, newsFilterVMC, null);
		transaction.commit();

	}



	@Override
	public void onFilterChange(PopupWindow popupWindow) {
		onBackPressed();
	}

}
