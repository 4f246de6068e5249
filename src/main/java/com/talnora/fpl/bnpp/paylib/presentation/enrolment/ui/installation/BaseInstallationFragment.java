/*
 * Base for installation progress screens. Between onStart and onStop it shows a non-cancellable
 * horizontal dialog (0 to 100) and animates it to each integer pushed into progressSubject.
 * onCreate keeps the screen on. onDestroyView clears that flag and every subscription, and
 * onDestroy dismisses the dialog. Subclasses share the subscriptions set for their own work.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;

import rx.schedulers.Schedulers;

/**
 * Base fragment for installation progress
 *
 */
public abstract class BaseInstallationFragment<T extends com.talnora.fpl.bnpp.paylib.presentation.base.BaseView> extends BasePresenterFragment<T> {

    /**
     * A PublishSubject only delivers to current subscribers, so values pushed while stopped, or
     * before onStart subscribes, are lost.
     */
    public rx.subjects.PublishSubject<Integer> progressSubject = rx.subjects.PublishSubject.create();
    public ProgressDialog progressDialog;
    /**
     * Shared with subclasses; clearing it in onDestroyView unsubscribes all of their work too.
     */
    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private rx.Subscription progressSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_fake_keypass;
    }

    @Override
    public void setupView(View rootView, Bundle savedState) {
        super.setupView(rootView, savedState);
        findPaylibFragment().setToolbarTitle(getString(R.string.paylib__toolbar_title_enrolment), false, false);
    }

    /**
     * Does nothing when no dialog exists or it is already hidden; the field keeps the dismissed
     * dialog.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showProgress() {
        // A new dialog is built on every onStart; the earlier one is dismissed first.
        dismissProgress();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.paylib__enrol_installation_pending);
        // Remove %
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgressPercentFormat(null);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // With a max of 100, an emitted value of 50 moves the bar halfway; emitted values are used
        // unchanged.
        progressDialog.setMax(100);
        progressDialog.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.paylib__progressbar_bkg));
        progressDialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared in onDestroyView rather than onDestroy.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        subscriptions.clear();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        showProgress();
        // Values are delivered on the main thread because the animator changes a UI widget.
        progressSubscription = progressSubject.subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer progress) {
                        if (progressDialog == null) {
                            return;
                        }
                        // Animates the dialog's progress property from its current value to the
                        // target over 300 ms, slowing toward the end.
                        ObjectAnimator anim = ObjectAnimator.ofInt(progressDialog, "progress", progress);
                        anim.setDuration(300);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.start();
                    }
                });
        subscriptions.add(progressSubscription);
    }

    @Override
    public void onStop() {
        if (progressSubscription != null) {
            // Removing the subscription from a CompositeSubscription also unsubscribes it, so
            // updates stop while the dialog stays up until the next onStart rebuilds it.
            subscriptions.remove(progressSubscription);
            progressSubscription = null;
        }
        super.onStop();
    }


}
