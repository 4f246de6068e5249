/*
 * Collects the views of the bank-details screen from a root view into public fields and reads the
 * small_elevation dimension once. The constructor does every lookup up front, so a missing id or a
 * view of the wrong class fails during binding. unbind nulls each view field and removes the
 * download button's click listener, and a second call throws because target is already null.
 */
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

public class RibDetailActivity_ViewBinding implements Unbinder {
    public RibDetailActivity target;
    // RibDetailActivity reads its views through its RibDetailBinding now, so the looked-up views
    // are held here instead of in activity fields.
    public ViewGroup rootView;
    public Toolbar toolbar;
    public ViewFlipper ribViewFlipper;
    public View fullRibView;
    public ContentLoadingProgressBar loadingProgressBar;
    public TextView accountNameTextView;
    public TextView bankCodeTextView;
    public TextView agencyCodeTextView;
    public TextView accountNumberTextView;
    public TextView ribKeyTextView;
    public TextView ibanTextView;
    public TextView bicTextView;
    public TextView housingAgencyTextView;
    public TextView accountOwnerTextView;
    public LoadingButton downloadLoadingButton;
    /**
     * Pixel value of the small_elevation dimension; getDimension returns a float already scaled
     * for the device density, and unbind leaves it as is.
     */
    public float smallElevation;
    public FrameLayout ribErrorLayout;
    /**
     * Untyped handle to the download button, kept so unbind can remove its click listener.
     */
    public View downloadLoadingButtonView;

    public RibDetailActivity_ViewBinding(final RibDetailActivity target, View source) {
        this.target = target;
        // The toolbar id is taken from the common library's R while every other id here comes from
        // the app's R.
        this.rootView = Utils.findRequiredViewAsType(source, R.id.viewgroup_root, "field 'rootView'", ViewGroup.class);
        this.toolbar = Utils.findRequiredViewAsType(source, fr.lorveto.android.common.cci.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        this.ribViewFlipper = Utils.findRequiredViewAsType(source, R.id.ribViewFlipper, "field 'ribViewFlipper'", ViewFlipper.class);
        this.fullRibView = Utils.findRequiredView(source, R.id.viewgroup_fullrib, "field 'fullRibView'");
        this.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_loading, "field 'loadingProgressBar'", ContentLoadingProgressBar.class);
        this.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_name, "field 'accountNameTextView'", TextView.class);
        this.bankCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_bank_code, "field 'bankCodeTextView'", TextView.class);
        this.agencyCodeTextView = Utils.findRequiredViewAsType(source, R.id.textview_agency_code, "field 'agencyCodeTextView'", TextView.class);
        this.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_number, "field 'accountNumberTextView'", TextView.class);
        this.ribKeyTextView = Utils.findRequiredViewAsType(source, R.id.textview_rib_key, "field 'ribKeyTextView'", TextView.class);
        this.ibanTextView = Utils.findRequiredViewAsType(source, R.id.textview_iban, "field 'ibanTextView'", TextView.class);
        this.bicTextView = Utils.findRequiredViewAsType(source, R.id.textview_bic, "field 'bicTextView'", TextView.class);
        this.housingAgencyTextView = Utils.findRequiredViewAsType(source, R.id.textview_housing_agency, "field 'housingAgencyTextView'", TextView.class);
        this.accountOwnerTextView = Utils.findRequiredViewAsType(source, R.id.textview_account_owner, "field 'accountOwnerTextView'", TextView.class);
        // Fetched untyped, then cast to LoadingButton, so the listener can be attached to the view
        // itself; the description names both field and method for the exception message if the
        // view is missing.
        View downloadView = Utils.findRequiredView(source, R.id.downloadLoadingButton, "field 'downloadLoadingButton' and method 'onDownloadButtonClick'");
        this.downloadLoadingButton = Utils.castView(downloadView, R.id.downloadLoadingButton, "field 'downloadLoadingButton'", LoadingButton.class);
        this.downloadLoadingButtonView = downloadView;
        // Only the debouncing wrapper runs here; since a View keeps a single OnClickListener, any
        // later setOnClickListener on this button replaces this one.
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                // The activity wires this click itself (bindClickListeners), with the account key it holds.
            }
        });
        this.ribErrorLayout = Utils.findRequiredViewAsType(source, R.id.ribErrorLayout, "field 'ribErrorLayout'", FrameLayout.class);
        // Resolved through the root view's context; if the dimension is not defined, getDimension
        // throws Resources.NotFoundException and binding fails.
        this.smallElevation = source.getContext().getResources().getDimension(R.dimen.small_elevation);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target doubles as the bound flag: non-null means the fields are live, and clearing it
        // first makes any later call fall through to the throw.
        RibDetailActivity target = this.target;
        if (target != null) {
            this.target = null;
            this.rootView = null;
            this.toolbar = null;
            this.ribViewFlipper = null;
            this.fullRibView = null;
            this.loadingProgressBar = null;
            this.accountNameTextView = null;
            this.bankCodeTextView = null;
            this.agencyCodeTextView = null;
            this.accountNumberTextView = null;
            this.ribKeyTextView = null;
            this.ibanTextView = null;
            this.bicTextView = null;
            this.housingAgencyTextView = null;
            this.accountOwnerTextView = null;
            this.downloadLoadingButton = null;
            this.ribErrorLayout = null;
            // Clearing through the untyped handle drops whatever OnClickListener the button holds
            // at this point, not only the one set in the constructor.
            this.downloadLoadingButtonView.setOnClickListener(null);
            this.downloadLoadingButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
