/*
 * Contract a presenter uses to show popups and toggle loading on its screen.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

public interface BaseView {
  void showPopup(PopupModel model);
  void showLoading();
  void hideLoading();
}
