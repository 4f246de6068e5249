/*
 * Binds the views of the P2P settings layout to fields of a PaylibSettingsP2pFragment and clears
 * them again. The constructor looks up each view by id under the given root and stores it in the
 * matching fragment field. unbind later nulls those same fields and drops the fragment reference,
 * so a binding can be unbound only once.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class PaylibSettingsP2pFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind treats a null value here as a sign that
     * it was already called.
     */
    public PaylibSettingsP2pFragment target;

    public PaylibSettingsP2pFragment_ViewBinding(PaylibSettingsP2pFragment target, View source) {
        this.target = target;

        // Every lookup is a required one: an id missing from the layout, or a view of the wrong
        // class, makes the constructor fail, and the quoted text names the field in that error.
        target.telephoneTV = Utils.findRequiredViewAsType(source, R.id.settings_p2p_telephone, "field 'telephoneTV'", TextView.class);
        target.accountNameTV = Utils.findRequiredViewAsType(source, R.id.settings_p2p_account_name, "field 'accountNameTV'", TextView.class);
        target.accountNumberTV = Utils.findRequiredViewAsType(source, R.id.settings_p2p_account_number, "field 'accountNumberTV'", TextView.class);
        // These three fields are stored as plain View, so no class check is made for them.
        target.faqTv = Utils.findRequiredView(source, R.id.settings_p2p_how_it_work, "field 'faqTv'");
        target.accountLayout = Utils.findRequiredView(source, R.id.settings_p2p_account_layout, "field 'accountLayout'");
        target.contentView = Utils.findRequiredView(source, R.id.setting_p2p_content, "field 'contentView'");
        target.textFavoriteBank = Utils.findRequiredViewAsType(source, R.id.settings_p2p_text_favorite_bank, "field 'textFavoriteBank'", TextView.class);
        target.changeNumber = Utils.findRequiredViewAsType(source, R.id.settings_p2p_telephone_change, "field 'changeNumber'", TextView.class);
        target.accountDownArrow = Utils.findRequiredViewAsType(source, R.id.settings_p2p_account_down_arrow, "field 'accountDownArrow'", ImageView.class);
        target.accountProgressBar = Utils.findRequiredViewAsType(source, R.id.account_progress_bar, "field 'accountProgressBar'", ProgressBar.class);
        target.infoFavoriteBank = Utils.findRequiredViewAsType(source, R.id.setting_p2p_info_favorite_bank, "field 'infoFavoriteBank'", TextView.class);
        target.changeFavoriteBank = Utils.findRequiredViewAsType(source, R.id.settings_p2p_define_favorite_bank, "field 'changeFavoriteBank'", TextView.class);
    }

    @Override
    public void unbind() {
        PaylibSettingsP2pFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding on to views; any newly bound field
        // must be added both here and in the constructor.
        target.telephoneTV = null;
        target.accountNameTV = null;
        target.accountNumberTV = null;
        target.faqTv = null;
        target.accountLayout = null;
        target.contentView = null;
        target.textFavoriteBank = null;
        target.changeNumber = null;
        target.accountDownArrow = null;
        target.accountProgressBar = null;
        target.infoFavoriteBank = null;
        target.changeFavoriteBank = null;
    }
}
