package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.brataza.cci.mobile.module.news.ui.smartphone.NewsFilterVMC;

import fr.lorveto.android.common.R;

import shared.mobile.ui.base.BaseActivity;
import shared.mobile.ui.base.screen.ScreenComponent;

import q0.b.a.a;
import q0.m.a.s;

/**
 * Delegate to manage news filter behavior.
 *
 */
public class CCINewsFilterDelegate extends CCIScreenInnerDelegate {

  /**
   * Kept so that a filter event can finish the activity that hosts this delegate.
   */
  public final BaseActivity activity;

  public Toolbar toolbar;

  /**
   * Simple constructor.
   *
   * @param activity News filter activity
   * @param component News filter screen component
   * @param arguments News filter arguments
   * @param withLoader A display loader boolean
   */
  public CCINewsFilterDelegate(BaseActivity activity, ScreenComponent component, Bundle arguments, boolean withLoader) {
    super(component, arguments, withLoader);
    this.activity = activity;
  }

  /**
   * Show content screen.
   *
   * @param activity News filter activity
   */
  @Override
  public void showContent(BaseActivity activity) {

    final NewsFilterVMC vmc = new NewsFilterVMC();

    // The container fragment is added without a tag, so it can only be found again by its
    // container id.
    s fragmentTransaction = activity.getSupportFragmentManager().a();
    fragmentTransaction.a(R.id.cciContainerLayout, vmc, null);
    fragmentTransaction.b();
  }

  /**
   * Setup screen.
   *
   * @param activity News filter activity
   */
  @Override
  public void setupScreen(BaseActivity activity) {

    activity.setContentView(R.layout.activity_cci);
    // Binding must come after setContentView, because the toolbar is looked up in the layout that
    // was just inflated.
    ButterKnife.bind(this, activity);

    // Uses the toolbar bound on the line above, so these two steps cannot be swapped.
    activity.setSupportActionBar(toolbar);
    activity.setTitle(R.string.common_cci_filter);

    a actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.c(true);
    }
  }

  @Override
  public void onEvent(final ShellEvent event) {
    // Selecting a filter ends this screen with RESULT_OK; every other event goes to the inner
    // delegate's default handling.
    if ("NEWS_FILTER_TO_LIST_ITEM".equals(event.getEventName())) {
      activity.setResult(BaseActivity.RESULT_OK);
      activity.finish();
    } else {
      super.onEvent(event);
    }
  }
}
