/*
 * Turns errors from the service layer into PopupModels. toPopup first unwraps a retrofit
 * HttpException that carries a cause, then picks the content by exception type. Every popup gets
 * the same generic title and the caller's optional positive action. Most branches insert a short
 * detail into the paylib__err_gen_unavailable string; describeService and describeFunctional build
 * that detail, and an unmatched type gets the no-service message. All strings come from the
 * context passed to the constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.exception.BnppHttpException;
import com.talnora.fpl.bnpp.paylib.data.exception.BnppIOException;
import com.talnora.fpl.bnpp.paylib.data.exception.P2PHttpException;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppFunctionalException;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.MPaiementServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.P2PServiceErrorBase;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ErrorMessageMapper {

  public final Context context;

  public ErrorMessageMapper(final Context context) {
    this.context = context;
  }

  public Throwable unwrapHttp(final Throwable e) {
    // Only an HttpException that has a cause is unwrapped; one without a cause, or any other
    // throwable, is returned unchanged.
    if (e instanceof HttpException && e.getCause() != null) {
      return e.getCause();
    } else {
      return e;
    }
  }

  public String describeFunctional(final BnppFunctionalException functional) {
    // Concatenating with an empty string turns the code into text. A service error, when present,
    // is appended after a space, so code 12 with service "svc" and response code 503 gives "12
    // svc-503".
    String message = "" + functional.getCode();
    if (functional.getServiceError() != null) {
      message += " " + describeService(functional.getServiceError());
    }
    return message;
  }

  public PopupModel toPopup(final Throwable throwable) {
    // Without a callback the popup has no actions, so BasePresenterFragment.showPopup shows a
    // single OK button that only dismisses.
    return toPopup(throwable, null);
  }

  public PopupModel toPopup(final Throwable throwable, final Runnable onPositiveClick) {
    final Throwable unwrapped = unwrapHttp(throwable);
    if (unwrapped instanceof BnppIOException) {
      final BnppIOException ioException = (BnppIOException) unwrapped;
      final PopupModel.PopupModelBuilder builder = PopupModel.builder()
          .setTitle(formatString(R.string.paylib__err_gen_title))
          .setPositiveAction(onPositiveClick);
      // An IO failure caused by a socket timeout is described through the timeout string rather
      // than the raw detail.
      if (ioException.getCause() instanceof SocketTimeoutException) {
        builder.setContent(formatString(R.string.paylib__err_gen_unavailable, describeTimeout(ioException)));
      } else {
        builder.setContent(formatString(R.string.paylib__err_gen_unavailable, ioException.getDetail()));
      }
      return builder.build();
    } else if (unwrapped instanceof BnppHttpException) {
      final BnppHttpException httpException = (BnppHttpException) unwrapped;
      return PopupModel.builder()
          .setTitle(formatString(R.string.paylib__err_gen_title))
          .setContent(formatString(R.string.paylib__err_gen_unavailable, httpException.getDetail()))
          .setPositiveAction(onPositiveClick)
          .build();
    } else if (unwrapped instanceof BnppServiceException) {
      final BnppServiceException serviceException = (BnppServiceException) unwrapped;
      return PopupModel.builder()
          .setTitle(formatString(R.string.paylib__err_gen_title))
          .setContent(formatString(R.string.paylib__err_gen_unavailable, describeService(serviceException.getServiceError())))
          .setPositiveAction(onPositiveClick)
          .build();
    } else if (unwrapped instanceof BnppFunctionalException) {
      final BnppFunctionalException functionalException = (BnppFunctionalException) unwrapped;
      return PopupModel.builder()
          .setTitle(formatString(R.string.paylib__err_gen_title))
          .setContent(formatString(R.string.paylib__err_gen_unavailable, describeFunctional(functionalException)))
          .setPositiveAction(onPositiveClick)
          .build();
    } else if (unwrapped instanceof MPaiementServiceException) {
      final MPaiementServiceException mPaiementException = (MPaiementServiceException) unwrapped;
      // This branch uses the exception's own message as content, with no resource string; the
      // builder's setContent requires that message to be non-null.
      return PopupModel.builder()
          .setTitle(formatString(R.string.paylib__err_gen_title))
          .setContent(mPaiementException.getMessage())
          .setPositiveAction(onPositiveClick)
          .build();
    } else if (unwrapped instanceof P2PHttpException) {
      // Only the service name of the attached error is shown, not its response code.
      final P2PServiceErrorBase error = ((P2PHttpException) unwrapped).getError();
      return PopupModel.builder()
          .setTitle(formatString(R.string.paylib__err_gen_title))
          .setContent(formatString(R.string.paylib__err_gen_unavailable, error.getServiceName()))
          .setPositiveAction(onPositiveClick)
          .build();
    } else {
      // Any other throwable, including an HttpException without a cause, gets the message that
      // names no service.
      return PopupModel.builder()
          .setTitle(formatString(R.string.paylib__err_gen_title))
          .setContent(formatString(R.string.paylib__err_gen_unavailable_no_service))
          .setPositiveAction(onPositiveClick)
          .build();
    }
  }

  public String describeService(final ServiceError serviceError) {
    // Joins the name and the response code with a dash, so "svc" and 503 give "svc-503".
    return serviceError.getServiceName() + "-" + serviceError.getResponseCode();
  }

  public final String describeTimeout(final BnppIOException ioEx) {
    // The detail fills the paylib__err_gen_timeout string, and that result in turn fills the
    // unavailable message in toPopup.
    return context.getString(R.string.paylib__err_gen_timeout, ioEx.getDetail());
  }

  public final String formatString(final int id, final Object... args) {
    // args fill the resource's format placeholders through Context.getString.
    return context.getString(id, args);
  }
}
