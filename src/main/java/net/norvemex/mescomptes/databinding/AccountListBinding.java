/*
 * Holds typed references to the views of an account list layout: a LinearLayout root with a
 * RecyclerView, an aggregation switch and its row, a message text with a close button, a
 * RelativeLayout container, a swipe-to-refresh container and a plain View. The static bind method
 * looks up each child by resource ID in a fixed order, stops at the first one it cannot find and
 * throws. Only when all eight children are found does it call the constructor, so every field of
 * an instance built by bind is non-null. getRoot returns the root view that bind received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Instances are immutable: every field is final and is set once in the constructor.
 */
public final class AccountListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountListRecyclerView;

  @NonNull
  public final SwitchCompat aggregationSwitch;

  @NonNull
  public final LinearLayout aggregationSwitchLinearLayout;

  @NonNull
  public final Button homeCloseMessage;

  @NonNull
  public final TextView homeTextMessage;

  @NonNull
  public final RelativeLayout noAggregationContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the rule ID.
   */
  @NonNull
  public final View rule;

  public AccountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountListRecyclerView, @NonNull SwitchCompat aggregationSwitch,
      @NonNull LinearLayout aggregationSwitchLinearLayout, @NonNull Button homeCloseMessage,
      @NonNull TextView homeTextMessage, @NonNull RelativeLayout noAggregationContainer,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull View rule) {
    this.rootView = rootView;
    this.accountListRecyclerView = accountListRecyclerView;
    this.aggregationSwitch = aggregationSwitch;
    this.aggregationSwitchLinearLayout = aggregationSwitchLinearLayout;
    this.homeCloseMessage = homeCloseMessage;
    this.homeTextMessage = homeTextMessage;
    this.noAggregationContainer = noAggregationContainer;
    this.swipeContainer = swipeContainer;
    this.rule = rule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so when a break leaves the labeled block, id still
   * names the view that was not found. Example: if the switch is absent, the RecyclerView search
   * succeeds, id becomes R.id.aggregationSwitch, the null check breaks out, and the thrown message
   * ends with that ID's resource name in the form package:id/name.
   */
  @NonNull
  public static AccountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountListRecyclerView;
      RecyclerView accountListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountListRecyclerView == null) {
        break missingId;
      }

      id = R.id.aggregationSwitch;
      SwitchCompat aggregationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (aggregationSwitch == null) {
        break missingId;
      }

      id = R.id.aggregationSwitchLinearLayout;
      LinearLayout aggregationSwitchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (aggregationSwitchLinearLayout == null) {
        break missingId;
      }

      id = R.id.home_close_message;
      Button homeCloseMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeCloseMessage == null) {
        break missingId;
      }

      id = R.id.home_text_message;
      TextView homeTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (homeTextMessage == null) {
        break missingId;
      }

      id = R.id.noAggregationContainer;
      RelativeLayout noAggregationContainer = ViewBindings.findChildViewById(rootView, id);
      if (noAggregationContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.rule;
      View rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new AccountListBinding((LinearLayout) rootView, accountListRecyclerView, aggregationSwitch, aggregationSwitchLinearLayout, homeCloseMessage, homeTextMessage, noAggregationContainer, swipeContainer, rule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
