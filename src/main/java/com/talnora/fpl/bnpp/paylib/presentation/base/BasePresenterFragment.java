/*
 * Links a fragment to a presenter. After the view is created it builds one through createPresenter
 * and attaches itself as that presenter's view. When the view is destroyed it detaches the
 * presenter, which clears the presenter's subscriptions. Loading toggles the root layout's content
 * when the root is a LoadableContentLayout, and showPopup turns a PopupModel into an AlertDialog.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnora.fpl.bnpp.paylib.presentation.custom.LoadableContentLayout;

public abstract class BasePresenterFragment<T extends BaseView> extends BaseFragment implements BaseView {

  public BasePresenter<T> presenter;

  public LoadableContentLayout loadableLayout = null;

  @Override
  public void setupView(final View v, final Bundle savedInstanceState) {
    super.setupView(v, savedInstanceState);
    // Loading support needs a root view of this type; with any other root, showLoading and
    // hideLoading do nothing.
    if (v instanceof LoadableContentLayout) {
      loadableLayout = (LoadableContentLayout) v;
    }
  }

  @Override
  public void showLoading() {
    if (loadableLayout != null) {
      loadableLayout.hideContent();
    }
  }

  @Override
  public void hideLoading() {
    if (loadableLayout != null) {
      loadableLayout.showContent();
    }
  }

  @Override
  public void showPopup(final PopupModel model) {
    // No dialog is built when the fragment has no activity or its activity is finishing, so
    // nothing is shown over a closing screen.
    if (getActivity() != null && !getActivity().isFinishing()) {
      final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      final int positiveAction;
      final int negativeAction;
      final Runnable runPositive;
      final Runnable runNegative;
      // Labels are string resource ids; a null label falls back to the platform's OK or Cancel
      // string.
      if (model.getPositiveLabel() == null) {
        positiveAction = android.R.string.ok;
      } else {
        positiveAction = model.getPositiveLabel();
      }
      if (model.getNegativeLabel() == null) {
        negativeAction = android.R.string.cancel;
      } else {
        negativeAction = model.getNegativeLabel();
      }
      runPositive = model.getPositiveAction();
      runNegative = model.getNegativeAction();
      builder.setTitle(model.getTitle())
          .setMessage(model.getContent());
      // With neither action set, one positive button that only dismisses is still added, so the
      // dialog can be closed. For example, a model from ErrorMessageMapper.toPopup(e) has no
      // actions and gets a single OK button.
      if (runPositive == null && runNegative == null) {
        builder.setPositiveButton(positiveAction, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
          }
        });
      } else {
        // Otherwise each button is added only when its action is set, so a model with just a
        // negative action shows no positive button.
        if (runPositive != null) {
          builder.setPositiveButton(positiveAction, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
              runPositive.run();
              dialog.dismiss();
            }
          });
        }
        if (runNegative != null) {
          builder.setNegativeButton(negativeAction, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
              runNegative.run();
              dialog.dismiss();
            }
          });
        }
      }
      builder.create().show();
    }
  }

  @Override
  public void onViewCreated(final View v, final Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    // The presenter exists only from this point on. onDestroyView, which detaches it, expects this
    // method to have run first.
    presenter = createPresenter();
    // The unchecked cast requires the concrete subclass to implement the view type T.
    presenter.attachView((T) this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The layout reference is dropped before the presenter is detached, so later loading calls no
    // longer touch the destroyed view.
    loadableLayout = null;
    presenter.detachView();
  }

  public abstract BasePresenter<T> createPresenter();
}
