/*
 * Shows an error screen with a message passed through newInstance, plus close and call buttons.
 * The message is stored in the arguments bundle under EXTRA_STRING_RES_MSG as a plain String and
 * is set on the text view in setupView. Clicks on the two buttons are exposed as observables
 * through SupportView's close and call. showSupport opens the phone dialer with the resolved
 * support number filled in, without placing the call.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.SupportPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.home.presenter.SupportView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ServicePhoneResolver;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;

import rx.Observable;

public class PaylibErrorFragment extends BasePresenterFragment<SupportView> implements SupportView {

    public static final String TAG = PaylibErrorFragment.class.getSimpleName();
    public static final String EXTRA_STRING_RES_MSG = "EXTRA_STRING_RES_MSG";

    @BindView(R.id.paylib__close)
    public Button closeButton;
    @BindView(R.id.paylib__call)
    public Button callButton;
    @BindView(R.id.paylib__msg)
    public TextView errorMessage;

    /**
     * createPresenter returns this field as is, and nothing in this class assigns it.
     */
    public SupportPresenter presenter;

    public static PaylibErrorFragment newInstance(String message) {

        Bundle b = new Bundle();
        b.putString(EXTRA_STRING_RES_MSG, message);
        PaylibErrorFragment r = new PaylibErrorFragment();
        r.setArguments(b);
        return r;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);
        findPaylibFragment().configureToolbar("", true, 3);

        Bundle arguments = getArguments();
        // A null arguments bundle leaves the layout's own text in place. A missing key gives null,
        // which setText shows as empty text.
        if (arguments != null) {
            String msg = arguments.getString(EXTRA_STRING_RES_MSG);
            errorMessage.setText(msg);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped when no component is registered, which leaves presenter unset.
        if (AppComponentHolder.getInstance().getComponent() != null)
            AppComponentHolder.getInstance().getComponent().inject(this);
    }

    @Override
    public void showSupport() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number comes from a string resource chosen by ServicePhoneResolver and is formatted
        // into a tel: URI.
        intent.setData(Uri.parse(String.format("tel:%s", getString(ServicePhoneResolver.getErrorServicePhoneNumberRes()))));
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_paylib_error_with_call;
    }

    @Override
    public BasePresenter<SupportView> createPresenter() {
        return presenter;
    }

    @Override
    public Observable<Void> close() {
        return RxView.clicks(closeButton);
    }

    @Override
    public Observable<Void> call() {
        return RxView.clicks(callButton);
    }
}
