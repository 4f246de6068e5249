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

import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Binds the weather form's views and wires the switch and save-button listeners; the two listened
 * views are kept in fields so unbind can detach exactly those listeners.
 */
public class WeatherActivity_ViewBinding implements Unbinder {
    public WeatherActivity target;
    public View weatherActivateSwitchView;
    public View saveButtonView;

    public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.weatherMaxEditText = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMaxEditText, "field 'weatherMaxEditText'", EditText.class);
        target.weatherMinEditText = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMinEditText, "field 'weatherMinEditText'", EditText.class);
        // One lookup serves both the field and the listener, so the description names both uses
        // for the missing-view error message.
        View switchView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.weatherActivateSwitch, "field 'weatherActivateSwitch' and method 'weatherActivateSwitchOnCheckedChanged'");
        target.weatherActivateSwitch = Utils.castView(switchView, net.norvemex.mescomptes.R.id.weatherActivateSwitch, "field 'weatherActivateSwitch'", SwitchCompat.class);
        this.weatherActivateSwitchView = switchView;
        ((CompoundButton) switchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                target.weatherActivateSwitchOnCheckedChanged(isChecked);
            }
        });
        target.weatherFutureActivateSwitch = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherFutureActivateSwitch, "field 'weatherFutureActivateSwitch'", SwitchCompat.class);
        target.weatherMinLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMinLayout, "field 'weatherMinLayout'", TextInputLayout.class);
        target.weatherMaxLayout = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.weatherMaxLayout, "field 'weatherMaxLayout'", TextInputLayout.class);
        View saveView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.weatherEditSaveButton, "field 'saveButton' and method 'onSaveClick'");
        target.saveButton = Utils.castView(saveView, net.norvemex.mescomptes.R.id.weatherEditSaveButton, "field 'saveButton'", LoadingButton.class);
        this.saveButtonView = saveView;
        // The debouncing listener drops clicks that come too soon after an accepted one, so a
        // quick double tap does not save twice.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onSaveClick();
            }
        });
        target.previewBackgroundView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.previewBackgroundView, "field 'previewBackgroundView'");
        target.formWeatherView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.formWeatherLinearLayout, "field 'formWeatherView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WeatherActivity target = this.target;
        if (target != null) {
            // The target is cleared first, so a second unbind call reaches the exception below.
            this.target = null;
            target.toolbar = null;
            target.weatherMaxEditText = null;
            target.weatherMinEditText = null;
            target.weatherActivateSwitch = null;
            target.weatherFutureActivateSwitch = null;
            target.weatherMinLayout = null;
            target.weatherMaxLayout = null;
            target.saveButton = null;
            target.previewBackgroundView = null;
            target.formWeatherView = null;
            ((CompoundButton) this.weatherActivateSwitchView).setOnCheckedChangeListener(null);
            this.weatherActivateSwitchView = null;
            this.saveButtonView.setOnClickListener(null);
            this.saveButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
