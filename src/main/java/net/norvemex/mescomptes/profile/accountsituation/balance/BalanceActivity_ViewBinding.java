/*
 * Looks up the balance screen's toolbar, activation switch, preview background and form container
 * from a root view, keeps them in public fields, and releases them on unbind. The constructor does
 * every lookup at once, so a missing or wrongly typed view fails during binding rather than on
 * later use.
 */
package net.norvemex.mescomptes.profile.accountsituation.balance;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.cci.R;

public class BalanceActivity_ViewBinding implements Unbinder {
    public BalanceActivity target;
    // BalanceActivity reads its views through its BalanceBinding now, so the looked-up views are
    // held here instead of in activity fields.
    public Toolbar toolbar;
    public SwitchCompat balanceActivateSwitch;
    public View previewBackgroundView;
    public View formBalanceView;

    /**
     * Each findRequired call throws if the id is absent from source, naming the field in its
     * message; the toolbar id comes from the common library's R while the others come from the
     * app's R.
     */
    public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
        this.target = target;
        this.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        this.balanceActivateSwitch = Utils.findRequiredViewAsType(source, net.norvemex.mescomptes.R.id.balanceActivateSwitch, "field 'balanceActivateSwitch'", SwitchCompat.class);
        this.previewBackgroundView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.previewBackgroundView, "field 'previewBackgroundView'");
        this.formBalanceView = Utils.findRequiredView(source, net.norvemex.mescomptes.R.id.formBalanceLinearLayout, "field 'formBalanceView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target doubles as the bound flag, so a second unbind finds it null and throws; callers
        // must unbind exactly once.
        BalanceActivity target = this.target;
        if (target != null) {
            this.target = null;
            this.toolbar = null;
            this.balanceActivateSwitch = null;
            this.previewBackgroundView = null;
            this.formBalanceView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
