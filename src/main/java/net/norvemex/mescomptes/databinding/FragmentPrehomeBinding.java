/*
 * Binds the views of the fragment_prehome layout, whose root is a FrameLayout, including three
 * included layouts wrapped in their own bindings. inflate inflates the layout and passes it to
 * bind. bind looks up each child in a fixed order, reuses the root as containerView and builds the
 * binding only when every lookup succeeds. The first missing id, including an include id, is
 * reported by resource name in a NullPointerException. Exceptions from the nested bind calls pass
 * through unchanged.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

public final class FragmentPrehomeBinding implements androidx.viewbinding.ViewBinding {
    public final android.widget.FrameLayout rootView;

    /**
     * Typed as plain View, so any view class carrying the alphaView id is accepted.
     */
    public final android.view.View alphaView;

    public final android.widget.FrameLayout anonymousLayout;

    public final com.viewpagerindicator.CirclePageIndicator circlePageIndicatorView;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout contractDataContainer;

    public final android.view.View dimView;

    /**
     * The same FrameLayout as rootView, obtained by casting the root in bind.
     */
    public final android.widget.FrameLayout containerView;

    public final android.widget.LinearLayout enrolledLayout;

    /**
     * Le HelpServicesBinding inclus.
     */
    public final net.norvemex.mescomptes.databinding.HelpServicesBinding helpServicesBottomSheet;

    /**
     * Le BecomeCustomerLoginButtonsBinding inclus.
     */
    public final net.norvemex.mescomptes.databinding.BecomeCustomerLoginButtonsBinding prehomeButtons;

    /**
     * Le FrameBinding inclus.
     */
    public final fr.lorveto.android.common.databinding.FrameBinding loaderFullScreen;

    /**
     * A ViewPager kept apart from circlePageIndicatorView; nothing here connects the two.
     */
    public final androidx.viewpager.widget.ViewPager offlineInfoViewPager;

    public final android.widget.FrameLayout prehomeView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * containerView is the thirteenth parameter, after prehomeView, even though its field is
     * declared earlier; the call in bind follows this parameter order.
     */
    public FragmentPrehomeBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
            @androidx.annotation.NonNull android.view.View alphaView,
            @androidx.annotation.NonNull android.widget.FrameLayout anonymousLayout,
            @androidx.annotation.NonNull com.viewpagerindicator.CirclePageIndicator circlePageIndicatorView,
            @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout contractDataContainer,
            @androidx.annotation.NonNull android.view.View dimView,
            @androidx.annotation.NonNull android.widget.LinearLayout enrolledLayout,
            @androidx.annotation.NonNull net.norvemex.mescomptes.databinding.HelpServicesBinding helpServicesBottomSheet,
            @androidx.annotation.NonNull net.norvemex.mescomptes.databinding.BecomeCustomerLoginButtonsBinding prehomeButtons,
            @androidx.annotation.NonNull fr.lorveto.android.common.databinding.FrameBinding loaderFullScreen,
            @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager offlineInfoViewPager,
            @androidx.annotation.NonNull android.widget.FrameLayout prehomeView,
            @androidx.annotation.NonNull android.widget.FrameLayout containerView,
            @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.alphaView = alphaView;
        this.anonymousLayout = anonymousLayout;
        this.circlePageIndicatorView = circlePageIndicatorView;
        this.contractDataContainer = contractDataContainer;
        this.dimView = dimView;
        this.enrolledLayout = enrolledLayout;
        this.helpServicesBottomSheet = helpServicesBottomSheet;
        this.prehomeButtons = prehomeButtons;
        this.loaderFullScreen = loaderFullScreen;
        this.offlineInfoViewPager = offlineInfoViewPager;
        this.prehomeView = prehomeView;
        this.containerView = containerView;
        this.toolbar = toolbar;
    }

    @java.lang.Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView
     * on it.
     */
    @androidx.annotation.NonNull
    public static FragmentPrehomeBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
             @androidx.annotation.Nullable android.view.ViewGroup parent,
             boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout parameters; attaching,
        // if asked, happens explicitly below.
        android.view.View root = inflater.inflate(net.norvemex.mescomptes.R.layout.fragment_prehome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout holding every id below. The three include ids must point at
     * the roots of the included layouts, since those views are handed to the nested bind methods.
     */
    @androidx.annotation.NonNull
    public static FragmentPrehomeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = net.norvemex.mescomptes.R.id.alphaView;
            android.view.View alphaView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (alphaView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.anonymousLayout;
            android.widget.FrameLayout anonymousLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (anonymousLayout == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.circlePageIndicatorView;
            com.viewpagerindicator.CirclePageIndicator circlePageIndicatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (circlePageIndicatorView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.contractDataContainer;
            androidx.coordinatorlayout.widget.CoordinatorLayout contractDataContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contractDataContainer == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.dimView;
            android.view.View dimView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.enrolledLayout;
            android.widget.LinearLayout enrolledLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (enrolledLayout == null) {
                break missingId;
            }

            // Looked up by the include id, so a missing include is reported as
            // includeHelpServicesBottomSheet rather than by the field name
            // helpServicesBottomSheet.
            id = net.norvemex.mescomptes.R.id.includeHelpServicesBottomSheet;
            View includeHelpServicesBottomSheet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (includeHelpServicesBottomSheet == null) {
                break missingId;
            }
            net.norvemex.mescomptes.databinding.HelpServicesBinding helpServicesBottomSheet = net.norvemex.mescomptes.databinding.HelpServicesBinding.bind(includeHelpServicesBottomSheet);

            id = net.norvemex.mescomptes.R.id.includePrehomeButtons;
            View includePrehomeButtons = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (includePrehomeButtons == null) {
                break missingId;
            }
            net.norvemex.mescomptes.databinding.BecomeCustomerLoginButtonsBinding prehomeButtons = net.norvemex.mescomptes.databinding.BecomeCustomerLoginButtonsBinding.bind(includePrehomeButtons);

            // The loader include is bound with FrameBinding from the common package; its id uses
            // underscores, unlike the other ids here.
            id = net.norvemex.mescomptes.R.id.layout_loader_full_screen;
            View layoutLoaderFullScreen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutLoaderFullScreen == null) {
                break missingId;
            }
            fr.lorveto.android.common.databinding.FrameBinding loaderFullScreen = fr.lorveto.android.common.databinding.FrameBinding.bind(layoutLoaderFullScreen);

            id = net.norvemex.mescomptes.R.id.offlineInfoViewPager;
            androidx.viewpager.widget.ViewPager offlineInfoViewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (offlineInfoViewPager == null) {
                break missingId;
            }

            id = net.norvemex.mescomptes.R.id.prehomeView;
            android.widget.FrameLayout prehomeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (prehomeView == null) {
                break missingId;
            }

            // Cast instead of looked up because findChildViewById never returns the root. A root
            // that is not a FrameLayout throws ClassCastException here, after eleven lookups have
            // passed.
            android.widget.FrameLayout containerView = (android.widget.FrameLayout) rootView;

            id = net.norvemex.mescomptes.R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast once more here for rootView, giving the same object as
            // containerView.
            return new FragmentPrehomeBinding((android.widget.FrameLayout) rootView, alphaView, anonymousLayout,
                    circlePageIndicatorView, contractDataContainer, dimView, enrolledLayout, helpServicesBottomSheet,
                    prehomeButtons, loaderFullScreen, offlineInfoViewPager, prehomeView, containerView, toolbar);
        }
        // If toolbar is the only missing view, every earlier lookup passes, id holds R.id.toolbar
        // and the message ends with a name of the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
