/*
 * Shows the screen for a failed password check and lets the user leave it. After injection in
 * onCreate, onViewCreated asks the ResumeEndPresenter to subscribeEnd. The presenter takes
 * end-button clicks from end() and a home action from getHomeNavigation. That action puts the
 * settings tabs, opened on the identity home item, in place of this content.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.IdentityKeypassFailedView;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.ResumeEndPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.settings.ui.SettingsTabsFragment;

import rx.Observable;
import rx.functions.Action1;

public class IdentityPasswordKeypassFailedFragment extends BasePresenterFragment<IdentityKeypassFailedView> implements IdentityKeypassFailedView {

	public static final String TAG = IdentityPasswordKeypassFailedFragment.class.getSimpleName();

	public static IdentityPasswordKeypassFailedFragment newInstance() {
		return new IdentityPasswordKeypassFailedFragment();
	}

	@BindView(R.id.paylib__identity_password_end)
	public Button endBtn;

	/**
	 * Set by injection in onCreate; onViewCreated calls subscribeEnd on it without a null check.
	 */
	public ResumeEndPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (AppComponentHolder.getInstance().getComponent() != null) {
			AppComponentHolder.getInstance().getComponent().inject(this);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Called on every view creation, so the subscription is set up again whenever the view is
		// rebuilt.
		presenter.subscribeEnd();

	}

	/**
	 * Adds target as a child of the given fragment under tag; when addToBackStack is false, no
	 * back-stack entry is made.
	 */
	public static void navigateTo(IdentityPasswordKeypassFailedFragment fragment, Fragment target, String tag, boolean addToBackStack) {
		fragment.addChildFragment(target, tag, addToBackStack);
	}

	@Override
	public int getLayoutId() {
		return R.layout.paylib__fragment_identity_password_failed;
	}

	@Override
	public boolean hasHostProgress() {
		// Read from a boolean resource, so the answer can differ between resource configurations.
		return getResources().getBoolean(R.bool.paylib__confirmation_hide_toolbar);
	}

	@Override
	public BasePresenter<IdentityKeypassFailedView> createPresenter() {
		return presenter;
	}

	@Override
	public Observable<Void> end() {
		return RxView.clicks(endBtn);
	}

	@Override
	public Action1<Void> getHomeNavigation() {
		// Each call returns a new action that captures this fragment; running it adds the settings
		// tabs as a child with no back-stack entry.
		return new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Fragment fragment = SettingsTabsFragment.newInstanceWithItem(IdentityHomeFragment.TAG);
				navigateTo(IdentityPasswordKeypassFailedFragment.this, fragment, SettingsTabsFragment.class.getSimpleName(), false);
			}
		};
	}
}
