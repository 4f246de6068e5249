/*
 * Loads eligibility as soon as a view is attached. It shows loading, runs the service call on an
 * IO thread and delivers the result on the main thread. It then hides loading and passes the
 * response or the error to the subclass. The subscription joins the shared set, so detachView
 * cancels it.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public abstract class EligibilityPresenter<T extends BaseView> extends BasePresenter<T> {

  public final ErrorMessageMapper errorMapper;
  public final EligibilityService service;

  public EligibilityPresenter(EligibilityService service, final ErrorMessageMapper errorMapper) {
    super();
    this.service = service;
    this.errorMapper = errorMapper;
  }

  @Override
  public void attachView(T view) {
    super.attachView(view);
    // Loading is shown before the request starts, and each callback calls hideLoading to undo it.
    view.showLoading();
    super.subscriptions.add(service.loadEligibility()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.SingleSubscriber<EligibilityResponse>() {

          @Override
          public void onError(final Throwable e) {
            Timber.e(e, "Failed to retrieve paylib eligibility");
            // The error is logged even when the view has been detached meanwhile; a detached view
            // then stops all further handling, the same as in onSuccess.
            if (EligibilityPresenter.this.view == null) {
              return;
            }
            view.hideLoading();
            onEligibilityError(e);
          }

          @Override
          public void onSuccess(final EligibilityResponse eligibility) {
            if (EligibilityPresenter.this.view == null) {
              return;
            }
            view.hideLoading();
            onEligibilityLoaded(eligibility);
          }
        })
    );
  }

  public abstract void onEligibilityLoaded(EligibilityResponse eligibility);

  public abstract void onEligibilityError(Throwable e);
}
