package com.ixmefen.android.automatic;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixmefen.android.CommonUtils;
import com.ixmefen.android.ConsentBasis;
import com.ixmefen.android.InspectionScope;
import com.ixmefen.android.TrackingManager;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.WebViewBridge;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * InteractionHelper allows the AutomaticTracker and the components
 * to decorate views with the tracking listener wrappers.
 *
 */
public class InteractionHelper {

    /**
     * Reused by toArray whenever a trigger list is empty, so no new array is made for views
     * without triggers.
     */
    public static final ListenerFilter.ListenerType[] EMPTY_TRIGGERS = new ListenerFilter.ListenerType[0];
    public static final ArrayList<ScanListener> viewListeners;
    public static final ArrayList<ScanListener> activityListeners;
    /**
     * Weak, so a remembered text field does not keep its view hierarchy alive. It holds null when
     * no EditText is remembered.
     */
    public static WeakReference<View> focusedView = new WeakReference<View>(null);

    static {
        viewListeners = new ArrayList<ScanListener>();
        activityListeners = new ArrayList<ScanListener>();

        // Each factory call has its own try, so one failure does not stop the others from being
        // registered. Null results are left out. The primary view listener is always added before
        // the secondary one.
        try {
            Object o = CommonUtils.getSessionFactory().createSnapshot();
            if (null != o) viewListeners.add((ScanListener) o);
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }

        try {
            Object o = CommonUtils.getSessionFactory().createHandle();
            if (null != o) viewListeners.add((ScanListener) o);
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }

        try {
            Object o = CommonUtils.getSessionFactory().getState();
            if (null != o) activityListeners.add((ScanListener) o);
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    /**
     * Attaches the wrapper for click and longclick listeners to views without click handlers.
     * If a click handler exists, then attach the long click wrapper and update click handler.
     * If a touch handler exists, then handle the click through the touch handler.
     * That or the view handles the touch and click events itself.
     *
     * @param view    that could handle a click or long click event.
     * @param filters provided to the view
     */
    public static void attachListeners(View view, ListenerFilter filters) {
        try {

            // A view with a click listener gets the click and long click wrappers. A view with
            // only a touch listener is handled through the touch wrapper. A view with neither
            // still gets the click wrappers.
            OnClickListener click = ViewUtils.getOnClickListener(view);
            OnTouchListener touch = ViewUtils.getOnTouchListener(view);
            if (click != null) {
                ClickWrapper.attach(view, filters);
                LongClickWrapper.attach(view, filters);
            } else if (touch != null) {
                TouchListenerWrapper.attachListener(view, filters);
            } else {
                ClickWrapper.attach(view, filters);
                LongClickWrapper.attach(view, filters);
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    /**
     * Clears all tracking listener wrapper instances from the view hierarchy.
     * Restores any other listeners that were wrapped and returns the hierarchy to previous state.
     *
     * @param view               the root view which could be a group or single view.
     * @param removeJsInterfaces when true remove the javascript bridges to web views.
     */
    public static void clearListeners(View view, boolean removeJsInterfaces) {
        if (view == null) return;
        try {
            // Ignored views are left untouched, and so is everything below them.
            if (CommonUtils.getIntegrationService().isIgnored(view)) return;

            if (view instanceof ViewGroup) {
                clearGroupListeners((ViewGroup) view, removeJsInterfaces);
            } else {
                // Restore click and long click listeners
                LongClickWrapper.restore(view);
                ClickWrapper.restore(view);

                // Restore text and focus listeners
                TextChangeListener.removeFrom(view);
                FocusWrapper.restore(view);
                RatingBarWrapper.restore(view);
                SeekBarWrapper.restore(view);

                // Restore touch listeners.
                GestureTouchListener.restoreTouchListener(view);
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    public static void clearGroupListeners(ViewGroup group, boolean removeJsInterfaces) {
        // This follows the branch order of scanGroup, so each group is restored the way it was
        // wrapped. Only the last branch descends into children, so children of spinners, adapter
        // views and web views are not visited.
        if (group instanceof Spinner) {
            // Remove the custom OnItemSelectedListener
            SpinnerListenerWrapper.restoreListeners(group);
        } else if (group instanceof AdapterView) {
            // Restore the original item and touch listeners.
            if (group instanceof ListView) {
                GestureTouchListener.restoreGroupTouchListener(group);
            }
            PassThroughTouchListener.unwrapListeners(group);
        } else if (group instanceof WebView) {
            // Bridges are removed only on request. Otherwise the interface stays on the WebView.
            if (removeJsInterfaces) {
                // Remove the app bridge javascript interface
                String bridgeName = TrackingManager.getPrimarySessionInfo().getCsaId() + "AppBridge";
                ((WebView) group).removeJavascriptInterface(bridgeName);
            }
        } else {
            if (group instanceof RelativeLayout ||
                    group instanceof LinearLayout ||
                    group instanceof TableLayout ||
                    group instanceof GridView ||
                    group instanceof ListView ||
                    group instanceof ScrollView ||
                    group instanceof HorizontalScrollView ||
                    group instanceof ViewPager) {
                GestureTouchListener.restoreGroupTouchListener(group);
            }

            // Restore any hierarchy change listeners that were applied.
            HierarchyChangeWrapper.restore(group);

            // Clear the listeners of each child
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                clearListeners(group.getChildAt(i), removeJsInterfaces);
            }
        }
    }

    /**
     * Returns the listener filter extended with the trigger types of the wrappers
     * held by the view and by each of its parents up to the root view.
     *
     * @param view      belonging to a hierarchy.
     * @param prototype for creating a triggers.
     * @return ListenerFilters with triggers collected from the held view.
     */
    public static ListenerFilter collectTriggers(View view, ListenerFilter prototype) {
        // Recursion ends when the view is its own root. The view must not be null, and every
        // ancestor up to the root must be a View.
        View root = view.getRootView();

        ArrayList<ListenerFilter.ListenerType> triggers = new ArrayList<ListenerFilter.ListenerType>();
        if (ClickWrapper.hasDelegate(view)) {
            triggers.add(ListenerFilter.ListenerType.CLICK);
        }
        if (TextChangeListener.hasTextWatchers(view)) {
            triggers.add(ListenerFilter.ListenerType.KEY);
        }
        if (FocusWrapper.hasDelegate(view)) {
            triggers.add(ListenerFilter.ListenerType.FOCUS);
        }
        if (RatingBarWrapper.hasDelegate(view)) {
            triggers.add(ListenerFilter.ListenerType.ITEM_SELECT);
        }
        if (SeekBarWrapper.hasDelegate(view)) {
            triggers.add(ListenerFilter.ListenerType.SEEK);
        }
        if (LongClickWrapper.hasDelegate(view)) {
            triggers.add(ListenerFilter.ListenerType.LONG_CLICK);
        }

        // The types found on this view are added to the prototype before moving to the parent, so
        // the result covers the whole chain up to the root.
        prototype = prototype.withTypes(false, triggers.toArray(EMPTY_TRIGGERS));

        // Return the collected trigger types on the event with up to the root view
        if (view.equals(root)) {
            return prototype;
        } else {
            return collectTriggers((View) view.getParent(), prototype);
        }
    }

    /**
     * Called when attach to an activity.
     * Scans the view hierarchy looking for views to attach listeners for
     * click, long click, key and focus events.
     *
     * @param activity that has the layout controls and listeners of interest.
     */
    public static void scanActivity(Activity activity, boolean skipWebViews) {
        if (activity == null) return;
        try {
            // Include webview interfaces if the native API supports the listeners
            boolean useBridge = skipWebViews && ViewUtils.getSdkVersion() >= 14;
            ListenerFilter prototype = new ListenerFilter();

            // Enumerate the view hierarchy from the root view to the leaves.
            View view = activity.getWindow().getDecorView().getRootView();
            // Scanning starts at the window's root view. Bridges are added only when the caller
            // asks for them and the platform is API 14 or higher.
            scanView(view, prototype, useBridge);

            // Notify registered listeners that an activity has been scanned.
            notifyActivityListeners(activity);
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    public static void scanActivityDefault(Activity activity) {
        scanActivity(activity, false);
    }

    /**
     * Called during activity scan to attach handlers to views.
     * Delegates the appropriate handler methods to groups of children.
     *
     * @param view         to inspect.
     * @param prototype    ListenerFilter as a prototype of current settings.
     * @param skipWebViews when true attach the javascript bridges to web views.
     */
    public static void scanView(View view, ListenerFilter prototype, boolean skipWebViews) {
        if (view == null) return;
        try {
            // Skipped views are neither reported nor wrapped, and the same holds for their
            // children.
            if (CommonUtils.getIntegrationService().isIgnoredType(view)) return;

            if (view instanceof ViewGroup) {
                scanGroup((ViewGroup) view, prototype, skipWebViews);
            } else {
                // Enumerating the controls found in the layout
                TrackingManager.getEventListener().onViewAttached(view);

                // ImageView and ImageButton get the click and long click wrappers.
                if (view instanceof ImageButton || view instanceof ImageView) {
                    // ImageButton is an ImageView, so both take the gesture branch below. They
                    // never get text, focus, rating or seek wrappers, even with
                    // InspectionScope.ALL.
                    attachListeners(view, prototype);
                }

                if (view instanceof ImageView) {
                    // ImageViews can support touch events.
                    GestureTouchListener.wrapTouchListener(view);
                } else if (CommonUtils.getViewSession(view).equals(InspectionScope.ALL)) {
                    // Other leaf views are wrapped only when their scope is ALL.
                    attachListeners(view, prototype);
                    TextChangeListener.attach(view, prototype);
                    FocusWrapper.attach(view, prototype);
                    RatingBarWrapper.attach(view, prototype);
                    SeekBarWrapper.attach(view, prototype);
                }
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }

    public static void scanGroup(ViewGroup group, ListenerFilter prototype, boolean skipWebViews) {
        // Enumerating the containers of controls
        TrackingManager.getEventListener().onViewAttached(group);

        // Groups outside scope ALL are reported to the event listener, but they are neither
        // wrapped nor descended into.
        if (CommonUtils.getViewSession(group).equals(InspectionScope.ALL)) {
            // Spinner must be tested before AdapterView. A Spinner is an AdapterView whose
            // setOnItemClickListener throws, so it must never reach the pass-through wrapper.
            if (group instanceof Spinner) {
                // Add to the default OnItemSelectedListener with logging.
                SpinnerListenerWrapper.wrapListeners((Spinner) group);
            } else if (group instanceof AdapterView) {
                AdapterView adapterView = (AdapterView) group;
                // Adds a pass through listener to the OnTouch and OnItemClick events.
                PassThroughTouchListener.wrapListeners(adapterView);
                if (group instanceof ListView) {
                    // List gestures are only required for ListViews in which the user might scroll.
                    GestureTouchListener.wrapGroupTouchListener(group);
                }
            } else if (group instanceof WebView) {
                // Each enabled consent basis gets its own bridge object under its own name. When
                // neither basis is enabled, no interface is added.
                if (skipWebViews) {
                    // Adds the JavascriptInterface for WebView JavaScript bridge.
                    WebView webView = (WebView) group;

                    // Add a bridge for each enabled consent basis
                    if(ViewUtils.getTrackerFor(ConsentBasis.MARKETING).isAvailable()) {
                        WebViewBridge bridge = new WebViewBridge(ConsentBasis.MARKETING, webView);
                        webView.addJavascriptInterface(bridge, bridge.getBridgeName());
                    }

                    if(ViewUtils.getTrackerFor(ConsentBasis.LEGITIMATE_INTEREST).isAvailable()) {
                        WebViewBridge bridge = new WebViewBridge(ConsentBasis.LEGITIMATE_INTEREST, webView);
                        webView.addJavascriptInterface(bridge, bridge.getBridgeName());
                    }
                }
            } else if (group instanceof Menu) {
                // Skip menus without supporting them.

            } else {
                // Child view considered for processing
                if (CommonUtils.getSessionFactory().isViewTracked(group) || CommonUtils.getSessionFactory().isViewSuppressed(group)) {
                    // Excluded groups are handed to the registered view listeners instead, and
                    // their children are not scanned here.
                    notifyViewListeners(group);
                } else {
                    // Adding wrapped listeners to the selected types of ViewGroups
                    if (group instanceof RelativeLayout ||
                            group instanceof LinearLayout ||
                            group instanceof TableLayout ||
                            group instanceof GridView ||
                            group instanceof ListView ||
                            group instanceof ScrollView ||
                            group instanceof HorizontalScrollView ||
                            group instanceof ViewPager) {
                        GestureTouchListener.wrapGroupTouchListener(group);
                    }

                    HierarchyChangeWrapper.install(group, skipWebViews);

                    // Attach appropriate handlers to the target view,
                    // update the ListenerFilter for delegate
                    ArrayList<ListenerFilter.ListenerType> triggers = new ArrayList<ListenerFilter.ListenerType>();

                    if (ClickWrapper.attach(group, prototype)) {
                        triggers.add(ListenerFilter.ListenerType.CLICK);
                    }
                    // Attach KEY and FOCUS triggers.
                    if (TextChangeListener.attach(group, prototype)) {
                        triggers.add(ListenerFilter.ListenerType.KEY);
                    }
                    if (FocusWrapper.attach(group, prototype)) {
                        triggers.add(ListenerFilter.ListenerType.FOCUS);
                    }
                    // Attach ITEM_SELECT and SEEK triggers.
                    if (RatingBarWrapper.attach(group, prototype)) {
                        triggers.add(ListenerFilter.ListenerType.ITEM_SELECT);
                    }
                    if (SeekBarWrapper.attach(group, prototype)) {
                        triggers.add(ListenerFilter.ListenerType.SEEK);
                    }

                    if (LongClickWrapper.attach(group, prototype)) {
                        triggers.add(ListenerFilter.ListenerType.LONG_CLICK);
                    }

                    // Pass the collected triggers on to each child hierarchy.
                    prototype = prototype.withTypes(false, triggers.toArray(EMPTY_TRIGGERS));

                    // Recursive call for each child
                    for (int i = group.getChildCount() - 1; i >= 0; i--) {
                        // Children receive the prototype extended with the triggers this group
                        // got, so each child's filter carries its ancestors' triggers. Children
                        // are visited from last to first.
                        scanView(group.getChildAt(i), prototype, skipWebViews);
                    }
                }
            }
        }
    }

    public static void notifyViewListeners(ViewGroup group) {
        // Calls onScan for registered view listeners
        for (ScanListener listener : viewListeners) {
            // The lists are filled only by the static initializer. When a list is empty, these
            // calls do nothing.
            listener.onScan(group);
        }
    }

    public static void notifyActivityListeners(Object runnable) {
        // Calls onScan for registered activity listeners
        for (ScanListener listener : activityListeners) {
            listener.onScan(runnable);
        }
    }

    /**
     * Called when a view or view group gains or loses focus.
     * When a view gains focus it is saved.
     * <p/>
     * When a view loses focus it might be the focused input.  The tracker
     * is told that the saved view lost focus.
     *
     * @param view     that gain or lost focus.
     * @param hasFocus true when gaining focus.
     */
    public static void setFocusedEditText(View view, boolean hasFocus) {
        try {
            View focus = focusedView.get();
            // Gaining focus on a view that is not an EditText forgets the saved field. A
            // previously saved field other than this view is reported as having lost focus.
            if (hasFocus) {
                if (view instanceof EditText) {
                    // Remember the focused text field
                    focusedView = new WeakReference<View>(view);
                } else {
                    focusedView = new WeakReference<View>(null);
                }
                if (null != focus && focus != view) {
                    ViewUtils.getTracker().trackViewClick(focus, TriggerType.AUTOMATIC);
                }
            } else {
                // Losing focus reports the saved field, whichever view actually lost it, and then
                // forgets it, so each loss is reported only once.
                if (null != focus) {
                    ViewUtils.getTracker().trackViewClick(focus, TriggerType.AUTOMATIC);
                    focusedView = new WeakReference<View>(null);
                }
            }
        } catch (Throwable t) {
            CommonUtils.reportError(t);
        }
    }
}
