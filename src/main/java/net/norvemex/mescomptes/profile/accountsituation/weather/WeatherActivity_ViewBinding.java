/*
 * Finds the weather screen's views in a root view, wires the activation switch to enable or reset
 * the threshold inputs, and sends save clicks to the activity with a freshly bound WeatherBinding.
 * The constructor performs all lookups and listener registration; the switch listener reads the
 * other fields only when it fires, so they are all assigned by the time the constructor returns.
 * unbind nulls every field and detaches both listeners, and throws if called a second time.
 */
package net.norvemex.mescomptes.profile.accountsituation.weather;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fr.lorveto.android.common.cci.R;

import net.norvemex.mescomptes.databinding.WeatherBinding;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class WeatherActivity_ViewBinding implements Unbinder {
    public WeatherActivity target;
    /**
     * Raw views kept apart from their typed fields so unbind can detach the listeners registered
     * on them.
     */
    public View weatherActivateSwitchView;
    public View saveButtonView;
    // WeatherActivity reads its views through its WeatherBinding now, so the looked-up views are
    // held here instead of in activity fields.
    public Toolbar toolbar;
    public EditText weatherMaxEditText;
    public EditText weatherMinEditText;
    public SwitchCompat weatherActivateSwitch;
    public SwitchCompat weatherFutureActivateSwitch;
    public TextInputLayout weatherMinLayout;
    public TextInputLayout weatherMaxLayout;
    public LoadingButton saveButton;
    public View previewBackgroundView;
    public View formWeatherView;

    public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
        this.target = target;
        this.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        this.weatherMaxEditText = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMaxEditText, "field 'weatherMaxEditText'", EditText.class);
        this.weatherMinEditText = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMinEditText, "field 'weatherMinEditText'", EditText.class);
        // The view is fetched untyped first so the listener can be set on it, then cast; a missing
        // view or one that is not a SwitchCompat throws here.
        View switchView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.weatherActivateSwitch, "field 'weatherActivateSwitch' and method 'weatherActivateSwitchOnCheckedChanged'");
        this.weatherActivateSwitch = Utils.castView(switchView, net.norvemex.mescomptes.R.id.weatherActivateSwitch, "field 'weatherActivateSwitch'", SwitchCompat.class);
        this.weatherActivateSwitchView = switchView;
        ((CompoundButton) switchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Same reset as the activity's own toggle: thresholds cleared, future switch off.
                weatherMinLayout.setEnabled(isChecked);
                weatherMinEditText.setText(null);
                weatherMaxLayout.setEnabled(isChecked);
                weatherMaxEditText.setText(null);
                weatherFutureActivateSwitch.setEnabled(isChecked);
                weatherFutureActivateSwitch.setChecked(false);
            }
        });
        this.weatherFutureActivateSwitch = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherFutureActivateSwitch, "field 'weatherFutureActivateSwitch'", SwitchCompat.class);
        this.weatherMinLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMinLayout, "field 'weatherMinLayout'", TextInputLayout.class);
        this.weatherMaxLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMaxLayout, "field 'weatherMaxLayout'", TextInputLayout.class);
        View saveView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.weatherEditSaveButton, "field 'saveButton' and method 'onSaveClick'");
        this.saveButton = Utils.castView(saveView, net.norvemex.mescomptes.R.id.weatherEditSaveButton, "field 'saveButton'", LoadingButton.class);
        this.saveButtonView = saveView;
        // The debouncing listener drops further clicks that arrive before the main thread
        // re-enables it, so a quick double tap starts a single save.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                // A new WeatherBinding over the same root view is created on each click and passed
                // to the activity's save handler.
                target.onSaveButtonClickedClicked(WeatherBinding.bind(source));
            }
        });
        this.previewBackgroundView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.previewBackgroundView, "field 'previewBackgroundView'");
        this.formWeatherView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.formWeatherLinearLayout, "field 'formWeatherView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WeatherActivity target = this.target;
        if (target != null) {
            this.target = null;
            this.toolbar = null;
            this.weatherMaxEditText = null;
            this.weatherMinEditText = null;
            this.weatherActivateSwitch = null;
            this.weatherFutureActivateSwitch = null;
            this.weatherMinLayout = null;
            this.weatherMaxLayout = null;
            this.saveButton = null;
            this.previewBackgroundView = null;
            this.formWeatherView = null;
            ((CompoundButton) this.weatherActivateSwitchView).setOnCheckedChangeListener(null);
            this.weatherActivateSwitchView = null;
            this.saveButtonView.setOnClickListener(null);
            this.saveButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
