/*
 * Binds a scan detail layout rooted in a ScrollView. Its one required child is an included
 * section, which is wrapped by CheckScanDepositDetailBinding2.bind. If that id is missing, bind
 * throws a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ScanDetailBinding implements ViewBinding {
    public final ScrollView rootView;

    public final CheckScanDepositDetailBinding2 checkScanDetailContent;

    public ScanDetailBinding(ScrollView scrollView, CheckScanDepositDetailBinding2 checkScanDepositDetailBinding) {
        this.rootView = scrollView;
        this.checkScanDetailContent = checkScanDepositDetailBinding;
    }

    public static ScanDetailBinding bind(View view) {
        // With only one lookup, the id is written directly into the throw instead of being tracked
        // in a missingId variable.
        View contentView = ViewBindings.findChildViewById(view, R.id.checkScanDetailContent);
        if (contentView != null) {
            // A root that is not a ScrollView fails this cast with ClassCastException.
            return new ScanDetailBinding((ScrollView) view, CheckScanDepositDetailBinding2.bind(contentView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.checkScanDetailContent)));
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
