package net.norvemex.mescomptes.rib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Binds the bank details screen (account, codes, IBAN, BIC, owner) plus its loading, error and
 * download views into RibDetailActivity.
 */
public class RibDetailActivity_ViewBinding implements Unbinder {
    public RibDetailActivity target;
    public View downloadLoadingButtonView;

    public RibDetailActivity_ViewBinding(final RibDetailActivity target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.viewgroup_root, "field 'rootView'", ViewGroup.class);
        // Only the toolbar id comes from the shared cci R class; the rest come from the app's own
        // R class imported above.
        target.toolbar = Utils.findRequiredViewAsType(source, fr.lorveto.android.common.cci.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ribViewFlipper = Utils.findRequiredViewAsType(source, R.id.ribViewFlipper, "field 'ribViewFlipper'", ViewFlipper.class);
        target.fullRibView = Utils.findRequiredView(source, R.id.viewgroup_fullrib, "field 'fullRibView'");
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'loadingProgressBar'", ContentLoadingProgressBar.class);
        target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_name, "field 'accountNameTextView'", TextView.class);
        target.bankCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_bank_code, "field 'bankCodeTextView'", TextView.class);
        target.agencyCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_agency_code, "field 'agencyCodeTextView'", TextView.class);
        target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_number, "field 'accountNumberTextView'", TextView.class);
        target.ribKeyTextView = Utils.findRequiredViewAsType(source, R.id.textview_rib_key, "field 'ribKeyTextView'", TextView.class);
        target.ibanTextView = Utils.findRequiredViewAsType(source, R.id.textview_iban, "field 'ibanTextView'", TextView.class);
        target.bicTextView = Utils.findRequiredViewAsType(source, R.id.textview_bic, "field 'bicTextView'", TextView.class);
        target.housingAgencyTextView = Utils.findRequiredViewAsType(source, R.id.textview_housing_agency, "field 'housingAgencyTextView'", TextView.class);
        target.accountOwnerTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_owner, "field 'accountOwnerTextView'", TextView.class);
        // The single lookup feeds both the field and the click listener, hence the combined
        // description used in the missing-view error.
        View downloadView = Utils.findRequiredView(source, R.id.downloadLoadingButton, "field 'downloadLoadingButton' and method 'onDownloadButtonClick'");
        target.downloadLoadingButton = Utils.castView(downloadView, R.id.downloadLoadingButton, "field 'downloadLoadingButton'", LoadingButton.class);
        this.downloadLoadingButtonView = downloadView;
        // Debounced, so repeated taps in quick succession start only one onDownloadButtonClick.
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onDownloadButtonClick();
            }
        });
        target.ribErrorLayout = Utils.findRequiredViewAsType(source, R.id.ribErrorLayout, "field 'ribErrorLayout'", FrameLayout.class);
        // smallElevation is a resource value, not a view, so it is read once from the source's
        // context and unbind leaves it untouched.
        target.smallElevation = source.getContext().getResources().getDimension(R.dimen.small_elevation);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RibDetailActivity target = this.target;
        if (target != null) {
            // Nulling the stored target makes a repeated unbind throw rather than touch an
            // activity already cleared.
            this.target = null;
            target.rootView = null;
            target.toolbar = null;
            target.ribViewFlipper = null;
            target.fullRibView = null;
            target.loadingProgressBar = null;
            target.accountNameTextView = null;
            target.bankCodeTextView = null;
            target.agencyCodeTextView = null;
            target.accountNumberTextView = null;
            target.ribKeyTextView = null;
            target.ibanTextView = null;
            target.bicTextView = null;
            target.housingAgencyTextView = null;
            target.accountOwnerTextView = null;
            target.downloadLoadingButton = null;
            target.ribErrorLayout = null;
            // The download listener captures the activity, so it is detached before the stored
            // view reference is dropped.
            this.downloadLoadingButtonView.setOnClickListener(null);
            this.downloadLoadingButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
