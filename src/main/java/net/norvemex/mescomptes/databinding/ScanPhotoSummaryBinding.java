/*
 * Binds a summary view tree whose root is a LinearLayout. It holds account name, account number
 * and amount texts, a ViewPager of images with a CirclePageIndicator, a deposit address text, a
 * status-warning block with its title, a send-check text, and two LoadingButton actions. bind
 * looks up all eleven children by id in a fixed order and throws a NullPointerException naming the
 * first absent one; otherwise it builds the binding with every reference. The binding only holds
 * these references and does not set up the pager, indicator or buttons.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * getRoot returns a LinearLayout, the same class bind casts the supplied root to.
 */
public final class ScanPhotoSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both action buttons are typed as LoadingButton. findChildViewById returns whatever view
   * carries the id, and the assignment in bind casts it, so a view of another class under this id
   * fails there with ClassCastException.
   */
  @NonNull
  public final LoadingButton addAnotherDepositButton;

  @NonNull
  public final TextView checkScanSummaryAccountNameTextView;

  @NonNull
  public final TextView checkScanSummaryAccountNumberTextView;

  @NonNull
  public final TextView checkScanSummaryCheckAmountTextView;

  @NonNull
  public final ViewPager checkscanPhotoSummaryImageViewPager;

  @NonNull
  public final CirclePageIndicator circlePageIndicatorView;

  @NonNull
  public final TextView depositAddressTextView;

  @NonNull
  public final LoadingButton finishDepositButton;

  /**
   * statusWarningView is a LinearLayout of its own, separate from its title text. bind requires
   * both, whether or not the caller uses them.
   */
  @NonNull
  public final TextView statusWarningTitleTextView;

  @NonNull
  public final LinearLayout statusWarningView;

  @NonNull
  public final TextView summarySendCheckTextView;

  public ScanPhotoSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton addAnotherDepositButton,
      @NonNull TextView checkScanSummaryAccountNameTextView,
      @NonNull TextView checkScanSummaryAccountNumberTextView,
      @NonNull TextView checkScanSummaryCheckAmountTextView,
      @NonNull ViewPager checkscanPhotoSummaryImageViewPager,
      @NonNull CirclePageIndicator circlePageIndicatorView,
      @NonNull TextView depositAddressTextView, @NonNull LoadingButton finishDepositButton,
      @NonNull TextView statusWarningTitleTextView, @NonNull LinearLayout statusWarningView,
      @NonNull TextView summarySendCheckTextView) {
    this.rootView = rootView;
    this.addAnotherDepositButton = addAnotherDepositButton;
    this.checkScanSummaryAccountNameTextView = checkScanSummaryAccountNameTextView;
    this.checkScanSummaryAccountNumberTextView = checkScanSummaryAccountNumberTextView;
    this.checkScanSummaryCheckAmountTextView = checkScanSummaryCheckAmountTextView;
    this.checkscanPhotoSummaryImageViewPager = checkscanPhotoSummaryImageViewPager;
    this.circlePageIndicatorView = circlePageIndicatorView;
    this.depositAddressTextView = depositAddressTextView;
    this.finishDepositButton = finishDepositButton;
    this.statusWarningTitleTextView = statusWarningTitleTextView;
    this.statusWarningView = statusWarningView;
    this.summarySendCheckTextView = summarySendCheckTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if checkscanPhotoSummaryImageViewPager is absent, the four lookups before it succeed
   * and the message names that id. circlePageIndicatorView and the later ids are not looked up.
   */
  @NonNull
  public static ScanPhotoSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAnotherDepositButton;
      LoadingButton addAnotherDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherDepositButton == null) {
        break missingId;
      }

      id = R.id.checkScanSummaryAccountNameTextView;
      TextView checkScanSummaryAccountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScanSummaryAccountNameTextView == null) {
        break missingId;
      }

      id = R.id.checkScanSummaryAccountNumberTextView;
      TextView checkScanSummaryAccountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScanSummaryAccountNumberTextView == null) {
        break missingId;
      }

      id = R.id.checkScanSummaryCheckAmountTextView;
      TextView checkScanSummaryCheckAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkScanSummaryCheckAmountTextView == null) {
        break missingId;
      }

      // The pager and its indicator are found as independent children; nothing here checks or sets
      // any link between them.
      id = R.id.checkscanPhotoSummaryImageViewPager;
      ViewPager checkscanPhotoSummaryImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (checkscanPhotoSummaryImageViewPager == null) {
        break missingId;
      }

      id = R.id.circlePageIndicatorView;
      CirclePageIndicator circlePageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicatorView == null) {
        break missingId;
      }

      id = R.id.depositAddressTextView;
      TextView depositAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositAddressTextView == null) {
        break missingId;
      }

      id = R.id.finishDepositButton;
      LoadingButton finishDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (finishDepositButton == null) {
        break missingId;
      }

      id = R.id.statusWarningTitleTextView;
      TextView statusWarningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusWarningTitleTextView == null) {
        break missingId;
      }

      id = R.id.statusWarningView;
      LinearLayout statusWarningView = ViewBindings.findChildViewById(rootView, id);
      if (statusWarningView == null) {
        break missingId;
      }

      id = R.id.summarySendCheckTextView;
      TextView summarySendCheckTextView = ViewBindings.findChildViewById(rootView, id);
      if (summarySendCheckTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the supplied root is of another
      // class, after all lookups have passed.
      return new ScanPhotoSummaryBinding((LinearLayout) rootView, addAnotherDepositButton,
          checkScanSummaryAccountNameTextView, checkScanSummaryAccountNumberTextView,
          checkScanSummaryCheckAmountTextView, checkscanPhotoSummaryImageViewPager,
          circlePageIndicatorView, depositAddressTextView, finishDepositButton,
          statusWarningTitleTextView, statusWarningView, summarySendCheckTextView);
    }
    // Reached only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
