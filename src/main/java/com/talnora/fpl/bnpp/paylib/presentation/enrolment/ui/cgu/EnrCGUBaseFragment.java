/*
 * Abstract base screen for the CGU enrolment step, which subclasses finish by supplying the
 * presenter and the timeline step. It restores the checkbox state and scroll position, fills two
 * text views (the first with a service phone number), and exposes clicks and checkbox changes as
 * Rx observables for the presenter. The presenter calls back to enable the validate button, switch
 * between the loading and content views, or open the document URL. A floating button stays visible
 * while content remains below the visible area, and clicking it scrolls to the bottom.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.custom.TimelineView;
import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.CguView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ServicePhoneResolver;

/**
 * A simple {@link Fragment} subclass.
 */
abstract public class EnrCGUBaseFragment extends BasePresenterFragment<CguView> implements CguView, NestedScrollView.OnScrollChangeListener {

    /**
     * Each subclass declares its own TAG, which hides this one.
     */
    public static final String TAG = EnrCGUBaseFragment.class.getSimpleName();

    /**
     * The bound view fields are assigned by EnrCGUBaseFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_scroll)
    public NestedScrollView scrollView;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_scroll_btn)
    public FloatingActionButton scrollButton;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_loading)
    public View loadingIndicator;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_content)
    public View contentLayout;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_agreement_check)
    public CheckBox agreementCheck;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_validate)
    public Button validateBtn;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_download)
    public View downloadBtn;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_header)
    public TimelineView timelineView;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_text)
    public TextView cguText;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.cgu_text2)
    public TextView cguText2;

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_enrolment_cgu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        findPaylibFragment().showTitle(getString(R.string.paylib__toolbar_title_enrolment));

        // Registers this fragment so that onScrollChange decides whether the scroll-down button is
        // shown.
        scrollView.setOnScrollChangeListener(this);

        // These keys must match the ones written in onSaveInstanceState; a missing scroll value
        // falls back to 0, the top.
        if (savedInstanceState != null) {
            agreementCheck.setChecked(savedInstanceState.getBoolean("STATE_AGREEMENT_CHECKED"));
            scrollView.scrollTo(0, savedInstanceState.getInt("STATE_SCROLL_PROGRESS", 0));
        }

        // The phone number is looked up from a string resource id and substituted into the
        // paylib__cgu format string.
        String phoneNumber = getString(ServicePhoneResolver.getCguServicePhoneNumberTextRes());
        final String cgu1 = getString(R.string.paylib__cgu, phoneNumber);
        final String cgu2 = getString(R.string.paylib__cgu2);

        cguText.setText(cgu1);
        cguText2.setText(cgu2);
    }

    /**
     * The binding class attaches this handler to the cgu_scroll_btn view.
     */
    @OnClick
    public void onScrollDownClick() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public rx.Observable<Void> onDigitalKeyClicks() {
        return RxView.clicks(validateBtn);
    }

    @Override
    public rx.Observable<Void> onAcceptClicks() {
        return RxView.clicks(downloadBtn);
    }

    @Override
    public rx.Observable<Boolean> onCheckboxChanged() {
        return RxCompoundButton.checkedChanges(agreementCheck);
    }

    @Override
    public void setAcceptEnabled(boolean enable) {
        validateBtn.setEnabled(enable);
    }

    @Override
    public void openCguDocument(String url) {
        // A null or empty URL shows a generic error popup; any other value is parsed and handed to
        // an ACTION_VIEW intent.
        if (url == null || url.isEmpty())
            showPopup(PopupModel.builder().setTitle(getString(R.string.paylib__err_gen_title)).setContent(getString(R.string.paylib__err_gen_unavailable_no_service)).build());
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        // Content and loading indicator are shown one at a time; hideLoading below does the
        // reverse.
        contentLayout.setVisibility(View.GONE);
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        contentLayout.setVisibility(View.VISIBLE);
        loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The views are checked for null because unbind clears them, and state can still be saved
        // afterwards.
        if (agreementCheck != null)
            outState.putBoolean("STATE_AGREEMENT_CHECKED", agreementCheck.isChecked());
        if (scrollView != null)
            outState.putInt("STATE_SCROLL_PROGRESS", scrollView.getScrollY());
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Remaining content below the visible area
        int diff = (v.computeVerticalScrollRange() - scrollY) - (v.getMeasuredHeight());

        if (diff > 0) {
            scrollButton.show();
        } else {
            scrollButton.hide();
        }
    }
}
