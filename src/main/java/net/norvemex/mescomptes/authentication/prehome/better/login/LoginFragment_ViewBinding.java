/*
 * Wires LoginFragment's views and listeners from an inflated root view, and tears them down again
 * in unbind. The constructor looks up each required view by id and stores it on the fragment. It
 * also keeps its own references to the three views that get listeners: the identifier field, the
 * icon button beside it and the forgotten-code button. The field's text watcher and the icon's
 * click handler work together. Text in the field turns the icon into a clear button, and an empty
 * field turns it into a help button that opens a popup. unbind nulls the fragment's fields and
 * detaches the listeners on those three views.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.main.base.auth.login.prehome.help.BiometricOwner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.password.forgotten.ForgottenPasswordActivity;

import shared.lib.data.platform.analytics.AnalyticsTracker;

public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment target;
    /**
     * These views are kept so unbind can remove listeners from the same instances they were added
     * to.
     */
    public View helpIconView;
    public View forgottenCodeView;
    public View telematicsIdView;
    public TextWatcher telematicsIdTextWatcher;

    /**
     * Each lookup uses Butter Knife's required-view helpers, which throw if the id is absent from
     * source or the view has another type, so the layout must contain every id used here.
     */
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;
        target.containerView = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.container, "field 'containerView'", FrameLayout.class);
        // The toolbar id comes from the common library's R class, not this app's R.
        View view = Utils.findRequiredViewAsType(source, fr.lorveto.android.common.cci.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar = (Toolbar) view;
        target.userLayout = Utils.findRequiredView(source, R.id.layout_authentication_user, "field 'userLayout'");
        target.formTopLayout = Utils.findRequiredView(source, R.id.layout_authentication_form_top, "field 'formTopLayout'");
        target.formBottomLayout = Utils.findRequiredView(source, R.id.layout_authentication_form_bottom, "field 'formBottomLayout'");
        // The view is looked up as a plain View first so the same instance can be kept in
        // telematicsIdView for unbind, then cast for the fragment field.
        View view2 = Utils.findRequiredView(source, R.id.edittext_authentication_login, "field 'telematicsIdEditText' and method 'onTelematicsIdTextChanged'");
        target.telematicsIdEditText = (EditText) Utils.castView(view2, R.id.edittext_authentication_login, "field 'telematicsIdEditText'", EditText.class);
        this.telematicsIdView = view2;
        this.telematicsIdTextWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The guard is needed because getString requires the fragment to be attached to a
                // host; while detached, edits leave the icon and submit state untouched.
                if (target.isAdded()) {
                    // The icon clears the field when it has text, otherwise it shows the help popup
                    if (s.length() > 0) {
                        target.helpIcon.setContentDescription(target.getString(R.string.accessibility_login_delete_identifier));
                        target.helpIcon.setImageResource(R.drawable.ic_round_cancel);
                    } else {
                        target.helpIcon.setContentDescription(target.getString(R.string.accessibility_login_id_info));
                        target.helpIcon.setImageResource(R.drawable.ic_help);
                    }
                    // This runs on every change, including the programmatic clear in the icon
                    // handler, so the submit state is recomputed after each edit.
                    target.updateSubmitButtonState();
                }
            }
        };
        ((TextView) view2).addTextChangedListener(this.telematicsIdTextWatcher);
        View view3 = Utils.findRequiredView(source, R.id.imagebutton_authentication_id_icon, "field 'helpIcon' and method 'onTelematicsIdIconButtonClick'");
        target.helpIcon = (ImageButton) Utils.castView(view3, R.id.imagebutton_authentication_id_icon, "field 'helpIcon'", ImageButton.class);
        this.helpIconView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // On a non-empty field, clearing the text fires the watcher above, which switches
                // the icon back to help and refreshes the submit button.
                if (target.telematicsIdEditText.getText().length() > 0) {
                    target.telematicsIdEditText.setText("");
                } else {
                    // Before the popup opens, a Tooltip analytics event is sent with the help page
                    // name as both page name and chapter.
                    AnalyticsTracker tracker = target.analyticsTracker;
                    AnalyticsTracker.ContentTypeScope scope = tracker.forContentType("Tooltip");
                    String contentType = scope.contentType;
                    // PageInfo and Event are inner classes, so they are created through the
                    // tracker instance.
                    AnalyticsTracker.PageInfo pageInfo = tracker.new PageInfo(contentType);
                    pageInfo.pageName = "Connexion/identification/aide identifiant";
                    pageInfo.pageChapter = "Connexion/identification/aide identifiant";
                    tracker.new Event(contentType, pageInfo).send();
                    // The soft keyboard is hidden before the popup is shown.
                    target.keyboardHelper.hideKeyboard(target.getContext(), target.telematicsIdEditText);
                    View content = LayoutInflater.from(target.getContext())
                            .inflate(R.layout.dialog_authentication_help, null, false);
                    // The popup width is the field width capped at login_popup_max_width; for
                    // example, a 900 px field with a 600 px cap gives 600 px.
                    int width = Math.min(target.telematicsIdEditText.getWidth(),
                            target.getResources().getDimensionPixelSize(R.dimen.login_popup_max_width));
                    // The last argument makes the popup focusable.
                    PopupWindow window = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    window.setBackgroundDrawable(ContextCompat.getDrawable(target.getContext(), R.drawable.bg_popup));
                    Button callButton = (Button) content.findViewById(R.id.authentication_popup_help_button_call);
                    // Clicks on the call button are handled by a BiometricOwner built around the
                    // fragment.
                    callButton.setOnClickListener(new BiometricOwner(target));
                    // Calling is only offered when a SIM card is ready
                    TelephonyManager telephonyManager = (TelephonyManager) target.getContext().getSystemService("phone");
                    if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                        callButton.setVisibility(View.GONE);
                    }
                    // This offset right-aligns the popup with the field: a 900 px field and a 600
                    // px popup give an x offset of 300.
                    int xOffset = target.telematicsIdEditText.getWidth() - window.getWidth();
                    window.showAsDropDown(target.telematicsIdEditText, xOffset, 0);
                }
            }
        });
        target.enrollUserLayout = Utils.findRequiredView(source, R.id.layout_memorize_id, "field 'enrollUserLayout'");
        target.enrollUserSwitch = (SwitchCompat) Utils.findRequiredViewAsType(source, R.id.switch_memorize_id, "field 'enrollUserSwitch'", SwitchCompat.class);
        View view4 = Utils.findRequiredView(source, R.id.button_authentication_forgotten_code, "field 'forgottenCodeButton' and method 'launchForgottenPasswordActivity'");
        target.forgottenCodeButton = (Button) Utils.castView(view4, R.id.button_authentication_forgotten_code, "field 'forgottenCodeButton'", Button.class);
        this.forgottenCodeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The result comes back to the fragment under request code 3621, so its result
                // handling must use the same value.
                target.startActivityForResult(ForgottenPasswordActivity.createIntent(target.getActivity()), 3621);
            }
        });
        target.loginGridContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.loginGridContainer, "field 'loginGridContainer'", ViewGroup.class);
        target.guestLabelView = Utils.findRequiredView(source, R.id.guestTextView, "field 'guestLabelView'");
        target.authenticationRatingBar = (RatingBar) Utils.findRequiredViewAsType(source, R.id.authenticationRatingBar, "field 'authenticationRatingBar'", RatingBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading target and then nulling it makes a second unbind call throw instead of running
        // twice.
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.containerView = null;
        target.toolbar = null;
        target.userLayout = null;
        target.formTopLayout = null;
        target.formBottomLayout = null;
        target.telematicsIdEditText = null;
        target.helpIcon = null;
        target.enrollUserLayout = null;
        target.enrollUserSwitch = null;
        target.forgottenCodeButton = null;
        target.loginGridContainer = null;
        target.guestLabelView = null;
        target.authenticationRatingBar = null;
        ((TextView) this.telematicsIdView).removeTextChangedListener(this.telematicsIdTextWatcher);
        this.telematicsIdTextWatcher = null;
        this.telematicsIdView = null;
        this.helpIconView.setOnClickListener(null);
        this.helpIconView = null;
        this.forgottenCodeView.setOnClickListener(null);
        this.forgottenCodeView = null;
    }
}
