/*
 * Binds a fragment layout rooted in a ConstraintLayout to a LoadingButton for the download, a
 * content text and a NestedScrollView. inflate creates the tree with the inflater never attaching
 * it, adds it to the parent only on request, and then calls bind. bind resolves the three children
 * in order and returns a binding holding all of them, or throws a NullPointerException built from
 * the resource name of the first missing id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class FragmentLyfPayDownloadStep2Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LoadingButton downloadLyfPayButton;
    public final TextView lyfPayContentTextView;
    public final NestedScrollView nestedContentScrollView;
    public FragmentLyfPayDownloadStep2Binding(ConstraintLayout rootView, LoadingButton downloadLyfPayButton,
            TextView lyfPayContentTextView, NestedScrollView nestedContentScrollView) {
        this.rootView = rootView;
        this.downloadLyfPayButton = downloadLyfPayButton;
        this.lyfPayContentTextView = lyfPayContentTextView;
        this.nestedContentScrollView = nestedContentScrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false keeps the return value equal to the layout root, which
     * bind then casts to ConstraintLayout; addView performs the attachment afterwards.
     */
    public static FragmentLyfPayDownloadStep2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lyf_pay_download_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Check order is download button, content text, nested scroll view. Field names differ from
     * ids: lyfPayContentTextView uses lyfPayContent and nestedContentScrollView uses
     * nestedContent, and the error message uses the id form.
     */
    public static FragmentLyfPayDownloadStep2Binding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The custom LoadingButton type is enforced by the cast on assignment from the generic
            // lookup. A view with this id of a different class throws ClassCastException instead
            // of reaching the null check.
            LoadingButton downloadLyfPayButton = ViewBindings.findChildViewById(rootView, R.id.downloadLyfPayButton);
            if (downloadLyfPayButton == null) {
                id = R.id.downloadLyfPayButton;
                break missingId;
            }
            TextView lyfPayContentTextView = ViewBindings.findChildViewById(rootView, R.id.lyfPayContent);
            if (lyfPayContentTextView == null) {
                id = R.id.lyfPayContent;
                break missingId;
            }
            NestedScrollView nestedContentScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedContent);
            if (nestedContentScrollView == null) {
                id = R.id.nestedContent;
                break missingId;
            }
            // All three children exist at this point. The remaining failure is a root that is not
            // a ConstraintLayout.
            return new FragmentLyfPayDownloadStep2Binding((ConstraintLayout) rootView, downloadLyfPayButton,
                    lyfPayContentTextView, nestedContentScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
