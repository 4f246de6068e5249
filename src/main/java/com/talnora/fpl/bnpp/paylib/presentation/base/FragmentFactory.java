/*
 * Builds the printer fragment and the keyboard dialog from the given arguments; the keyboard is
 * created as an MCKeyboardDialog but returned as a KeyboardDialog.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.KeyboardDialog;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.MCKeyboardDialog;
import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentAckPrinterFragment;

public class FragmentFactory {
  public Fragment createPrinterFragment(final String transactionId, final String purchasedAmount,
      final String transactionDate) {
    return PaymentAckPrinterFragment.newInstance(transactionId, purchasedAmount, transactionDate);
  }

  public KeyboardDialog createKeyboardDialog(final String title) {
    return MCKeyboardDialog.newInstance(title);
  }

  public ViewPager.OnPageChangeListener createPageChangeListener() {
    // Returns null, so a caller gets no page listener from this class.
    return null;
  }
}
