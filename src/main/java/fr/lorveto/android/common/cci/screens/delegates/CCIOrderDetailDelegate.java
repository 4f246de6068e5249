package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.Mif2OrderDetailsFragment;

import fr.lorveto.android.common.R;

import shared.mobile.ui.base.BaseActivity;
import shared.mobile.ui.base.screen.ScreenComponent;

import q0.b.a.a;
import q0.m.a.s;

/**
 * Delegate to manage order detail screen.
 *
 */
public class CCIOrderDetailDelegate extends CCIScreenInnerDelegate {

  public Toolbar toolbar;

  /**
   * Simple constructor.
   *
   * @param activity A order detail activity
   * @param component A component screen
   * @param arguments A order detailed arguments
   * @param shouldDisplayLoader An display loader boolean
   */
  public CCIOrderDetailDelegate(BaseActivity activity, ScreenComponent component, Bundle arguments, boolean shouldDisplayLoader) {
    // The activity parameter is accepted but not stored.
    super(component, arguments, shouldDisplayLoader);
  }

  /**
   * Create args order detail.
   *
   * @param event A shell event
   * @return bundle of order detail screen
   */
  public static Bundle createArgs(ShellEvent event) {
    Bundle arguments = new Bundle();
    // Maps the event keys ORDER_REF and ORDER_TYPE onto the argument names passed to the details
    // fragment. A missing key is stored as null.
    arguments.putString("orderReference", event.getBundle().getString("ORDER_REF"));
    arguments.putString("orderReferenceType", event.getBundle().getString("ORDER_TYPE"));
    return arguments;
  }

  /**
   * Setup screen.
   *
   * @param activity Order detail activity
   */
  @Override
  public void setupScreen(BaseActivity activity) {

    activity.setContentView(R.layout.activity_cci);
    ButterKnife.bind(this, activity);

    activity.setSupportActionBar(toolbar);

    a actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      // The title is set only when an action bar exists. setSupportActionBar above normally
      // supplies one from the toolbar.
      actionBar.a(activity.getResources().getString(R.string.common_cci_order_detail_title));
      actionBar.c(true);
    }

    // Screen tracking happens during setup, not when the content is shown.
    tracker.forContentType("Marches")
        .trackScreen("Marches/portefeuille/detail ordre");
  }

  /**
   * Show content order detail.
   *
   * @param activity Order detail activity
   */
  @Override
  public void showContent(BaseActivity activity) {

    Mif2OrderDetailsFragment mif2OrderDetailFragment = new Mif2OrderDetailsFragment();
    // Passes on the orderReference and orderReferenceType built by createArgs.
    mif2OrderDetailFragment.setArguments(arguments);

    s fragmentTransaction = activity.getSupportFragmentManager().a();
    fragmentTransaction.a(R.id.cciContainerLayout, mif2OrderDetailFragment, null);
    fragmentTransaction.b();
  }
}
