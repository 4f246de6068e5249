/*
 * Binds the documents screen, whose ViewFlipper root holds a loading progress bar and a ViewPager.
 * inflate builds the tree, with or without a parent, and passes its root to bind. bind finds the
 * two children by id and throws with the missing view's resource name if either is absent. The
 * root appears twice, as root and as viewFlipper.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import net.norvemex.mescomptes.R;

/**
 * A view binding for the view {@link R.layout#fragment_documents}
 */
public final class FragmentDocumentsBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper root;

    @NonNull
    public final ProgressBar loadingProgressBar;

    /**
     * The same object as root; bind fills both from rootView.
     */
    @NonNull
    public final ViewFlipper viewFlipper;

    @NonNull
    public final ViewPager viewPager;

    public FragmentDocumentsBinding(@NonNull ViewFlipper root,
            @NonNull ProgressBar loadingProgressBar, @NonNull ViewFlipper viewFlipper,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.loadingProgressBar = loadingProgressBar;
        this.viewFlipper = viewFlipper;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_documents, parent, false);
        // True requires a non-null parent; the root is added after inflation, so the value passed
        // to bind stays the flipper itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            // A cast, not a lookup, so it needs no null check; a rootView of any other type throws
            // ClassCastException before viewPager is searched.
            ViewFlipper viewFlipper = (ViewFlipper) rootView;

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentDocumentsBinding((ViewFlipper) rootView, loadingProgressBar,
                    viewFlipper, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
