package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets.PositionTurnoverTransactionDetailFragment;

import fr.lorveto.android.common.R;

import shared.mobile.ui.base.BaseActivity;
import shared.mobile.ui.base.screen.ScreenComponent;

import q0.m.a.s;

/**
 * Delegate to manage position turnover details screen.
 *
 */
public class CCIPositionTurnoverDetailDelegate extends CCIScreenInnerDelegate {

  public Toolbar toolbar;

  /**
   * Simple constructor.
   *
   * @param component A screen component
   * @param arguments A arguments
   * @param visible A visibility
   * @param activity An activity
   */
  public CCIPositionTurnoverDetailDelegate(ScreenComponent component, Bundle arguments, boolean visible, BaseActivity activity) {
    // The activity parameter is accepted but not used.
    super(component, arguments, visible);
  }

  /**
   * Copy the position turnover arguments of the event into a new bundle.
   *
   * @param event An shell event
   * @return new bundle organized
   */
  public static Bundle createArgs(ShellEvent event) {
    Bundle arguments = new Bundle();
    // Each key is copied under the same name. Extra keys in the event bundle are dropped, and
    // missing keys are stored as null.
    arguments.putString("PTO_ACC_NO", event.getBundle().getString("PTO_ACC_NO"));
    arguments.putString("PTO_REFERENCE_ID", event.getBundle().getString("PTO_REFERENCE_ID"));
    arguments.putString("PTO_EVENT_LABEL", event.getBundle().getString("PTO_EVENT_LABEL"));
    arguments.putString("PTO_MOVEMENT_STATUS", event.getBundle().getString("PTO_MOVEMENT_STATUS"));
    arguments.putString("PTO_MOVEMENT_QUANTITY", event.getBundle().getString("PTO_MOVEMENT_QUANTITY"));
    arguments.putString("PTO_MOVEMENT_AMOUNT", event.getBundle().getString("PTO_MOVEMENT_AMOUNT"));
    arguments.putString("PTO_MOVEMENT_OPERATIONNAME", event.getBundle().getString("PTO_MOVEMENT_OPERATIONNAME"));
    return arguments;
  }

  /**
   * Setup screen.
   *
   * @param activity An activity
   */
  @Override
  public void setupScreen(BaseActivity activity) {

    activity.setContentView(R.layout.activity_cci);
    // Must follow setContentView, because the toolbar is looked up in the freshly inflated layout.
    ButterKnife.bind(this, activity);

    activity.setSupportActionBar(toolbar);

    q0.b.a.a actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      // Sets the title from a string resource id, and only when an action bar exists.
      actionBar.c(R.string.common_cci_ptd_title);
      actionBar.c(true);
    }
  }

  /**
   * Show content screen.
   *
   * @param activity An activity
   */
  @Override
  public void showContent(BaseActivity activity) {

    PositionTurnoverTransactionDetailFragment positionTurnoverDetailFragment = new PositionTurnoverTransactionDetailFragment();
    // Passes on the PTO_* values copied by createArgs.
    positionTurnoverDetailFragment.setArguments(arguments);

    s fragmentTransaction = activity.getSupportFragmentManager().a();
    fragmentTransaction.a(R.id.cciContainerLayout, positionTurnoverDetailFragment, null);
    fragmentTransaction.b();
  }

}
