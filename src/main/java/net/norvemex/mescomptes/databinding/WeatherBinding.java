/*
 * Binds the weather settings screen under a LinearLayout root that also serves as
 * weatherLinearLayout. The tree holds a form container, a preview FrameLayout, a nested toolbar
 * binding, two SwitchCompat toggles, a LoadingButton for saving, and
 * TextInputLayout/TextInputEditText pairs for max and min values. inflate loads
 * R.layout.activity_weather and hands the root to bind. bind takes the root directly as
 * weatherLinearLayout, then resolves ten ids in a fixed order and throws on the first absent one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class WeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built through bind, this is always the same object as rootView, stored under a second
   * name.
   */
  @NonNull
  public final LinearLayout weatherLinearLayout;

  @NonNull
  public final LinearLayout formWeatherLinearLayout;

  @NonNull
  public final FrameLayout previewBackgroundView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final SwitchCompat weatherActivateSwitch;

  @NonNull
  public final LoadingButton weatherEditSaveButton;

  @NonNull
  public final SwitchCompat weatherFutureActivateSwitch;

  @NonNull
  public final TextInputEditText weatherMaxEditText;

  /**
   * The edit text and its TextInputLayout are found separately by their own ids, and nothing here
   * checks that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout weatherMaxLayout;

  @NonNull
  public final TextInputEditText weatherMinEditText;

  @NonNull
  public final TextInputLayout weatherMinLayout;

  /**
   * The constructor accepts weatherLinearLayout as its own argument. Only bind guarantees that it
   * equals rootView.
   */
  public WeatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout weatherLinearLayout, @NonNull LinearLayout formWeatherLinearLayout,
      @NonNull FrameLayout previewBackgroundView,
      @NonNull ToolbarBinding toolbar, @NonNull SwitchCompat weatherActivateSwitch,
      @NonNull LoadingButton weatherEditSaveButton, @NonNull SwitchCompat weatherFutureActivateSwitch,
      @NonNull TextInputEditText weatherMaxEditText, @NonNull TextInputLayout weatherMaxLayout,
      @NonNull TextInputEditText weatherMinEditText, @NonNull TextInputLayout weatherMinLayout) {
    this.rootView = rootView;
    this.weatherLinearLayout = weatherLinearLayout;
    this.formWeatherLinearLayout = formWeatherLinearLayout;
    this.previewBackgroundView = previewBackgroundView;
    this.toolbar = toolbar;
    this.weatherActivateSwitch = weatherActivateSwitch;
    this.weatherEditSaveButton = weatherEditSaveButton;
    this.weatherFutureActivateSwitch = weatherFutureActivateSwitch;
    this.weatherMaxEditText = weatherMaxEditText;
    this.weatherMaxLayout = weatherMaxLayout;
    this.weatherMinEditText = weatherMinEditText;
    this.weatherMinLayout = weatherMinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent layout params at inflation,
    // and the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout root rather than parent. addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById only looks below
      // rootView. A non-LinearLayout root throws ClassCastException here, before any id is
      // checked.
      LinearLayout weatherLinearLayout = (LinearLayout) rootView;

      id = R.id.formWeatherLinearLayout;
      LinearLayout formWeatherLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formWeatherLinearLayout == null) {
        break missingId;
      }

      id = R.id.previewBackgroundView;
      FrameLayout previewBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (previewBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound right after it is found, so an exception from ToolbarBinding.bind
      // comes before any later missing-view error.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.weatherActivateSwitch;
      SwitchCompat weatherActivateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weatherActivateSwitch == null) {
        break missingId;
      }

      id = R.id.weatherEditSaveButton;
      LoadingButton weatherEditSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (weatherEditSaveButton == null) {
        break missingId;
      }

      id = R.id.weatherFutureActivateSwitch;
      SwitchCompat weatherFutureActivateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (weatherFutureActivateSwitch == null) {
        break missingId;
      }

      // Both edit texts must be TextInputEditText, since the generic lookup casts to that class.
      id = R.id.weatherMaxEditText;
      TextInputEditText weatherMaxEditText = ViewBindings.findChildViewById(rootView, id);
      if (weatherMaxEditText == null) {
        break missingId;
      }

      id = R.id.weatherMaxLayout;
      TextInputLayout weatherMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherMaxLayout == null) {
        break missingId;
      }

      id = R.id.weatherMinEditText;
      TextInputEditText weatherMinEditText = ViewBindings.findChildViewById(rootView, id);
      if (weatherMinEditText == null) {
        break missingId;
      }

      id = R.id.weatherMinLayout;
      TextInputLayout weatherMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherMinLayout == null) {
        break missingId;
      }

      // The same root object fills both the rootView and weatherLinearLayout parameters.
      return new WeatherBinding(weatherLinearLayout, weatherLinearLayout, formWeatherLinearLayout,
          previewBackgroundView, binding_toolbar, weatherActivateSwitch, weatherEditSaveButton,
          weatherFutureActivateSwitch, weatherMaxEditText, weatherMaxLayout, weatherMinEditText,
          weatherMinLayout);
    }
    // Example: if weatherMaxLayout is missing but weatherMaxEditText is present, bind passes seven
    // lookups, breaks at the eighth with id = R.id.weatherMaxLayout, and the message ends with
    // id/weatherMaxLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
