package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

/**
 * Hosts either the compact or the full confirmation screen, chosen from config at view creation.
 */
public class OrderConfirmationPageChooser extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View mainView = inflater.inflate(R.layout.cci_order_confirm_page_chooser_layout, container, false);
    showOrderConfirmation();
    return mainView;
  }

  /**
   * Selects the order confirmation page depending upon whether the compact order confirmation
   * page is enabled in the config
   */
  private void showOrderConfirmation() {
    Fragment fragment;
    if(Config.getInstance().isEnableCompactOrderConfirmationPage()) {
      fragment = new OrderConfirmationCompactFragment();
    } else {
      fragment = new OrderConfirmation();
    }
    // The child receives the same arguments so it can read its order and security keys.
    fragment.setArguments(getArguments());

    // This runs on every view creation, so the child replaces any fragment already in the
    // container.
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
    ft.replace(R.id.cci_order_confirm_page_chooser_container, fragment, null);
    ft.commit();
  }
}
