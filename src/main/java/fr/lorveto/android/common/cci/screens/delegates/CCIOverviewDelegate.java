package fr.lorveto.android.common.cci.screens.delegates;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.brataza.cci.mobile.module.marketoverview.ui.vmcs.universal.CCMarketOverviewMainVMC;

import fr.lorveto.android.common.R;

import shared.mobile.services.features.Feature;
import shared.mobile.services.features.FeatureFlags;
import shared.mobile.ui.base.BaseActivity;
import shared.mobile.ui.base.screen.ScreenComponent;
import shared.mobile.ui.base.screen.cci.events.CciEventFilter;

import q0.m.a.s;

/**
 * Delegate to manage overview screen.
 *
 */
public class CCIOverviewDelegate extends CCIScreenInnerDelegate {

  /**
   * Receives each CCI event first. Only the events it does not handle fall through to the default
   * handling.
   */
  public final CciEventFilter eventFilter;

  public Toolbar toolbar;

  /**
   * Simple constructor.
   *
   * @param component A component screen
   * @param arguments An overview argument
   * @param shouldDisplayLoader A display loader boolean
   * @param eventFilter Filter event
   */
  public CCIOverviewDelegate(ScreenComponent component, Bundle arguments, boolean shouldDisplayLoader, CciEventFilter eventFilter) {
    super(component, arguments, shouldDisplayLoader);
    this.eventFilter = eventFilter;
  }

  /**
   * Whether the overview screen is accessible, based on the feature flags.
   *
   * @param featureFlags Feature flags
   */
  @Override
  public boolean isAccessible(FeatureFlags featureFlags) {
    // Hides this screen whenever the CCI_MARKET_DATA feature flag is off.
    return featureFlags.isEnabled(Feature.CCI_MARKET_DATA);
  }

  /**
   * Show content screen.
   *
   * @param activity A overview activity
   */
  @Override
  public void showContent(BaseActivity activity) {

    final CCMarketOverviewMainVMC vmc = new CCMarketOverviewMainVMC();

    s fragmentTransaction = activity.getSupportFragmentManager().a();
    fragmentTransaction.a(R.id.cciContainerLayout, vmc, null);
    fragmentTransaction.b();
  }

  /**
   * Setup screen.
   *
   * @param activity A overview activity
   */
  @Override
  public void setupScreen(BaseActivity activity) {

    activity.setContentView(R.layout.activity_cci);
    ButterKnife.bind(this, activity);

    activity.setSupportActionBar(toolbar);
    activity.setTitle(R.string.common_cci_synthese);

    q0.b.a.a actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.c(true);
    }

    // Screen tracking runs during setup, so it happens each time the screen is set up.
    tracker.forContentType("Marches")
        .trackScreen("Marches/synthese/marches");
  }

  @Override
  public void onCCIEvent(CCIEvent event) {
    // A return of true from handleEvent means the filter consumed the event, and super.onCCIEvent
    // is then skipped.
    if (!eventFilter.handleEvent(event)) {
      super.onCCIEvent(event);
    }
  }
}
