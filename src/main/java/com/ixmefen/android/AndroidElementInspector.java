/*
 * Android implementation of the view inspector. It maps widget classes to form input types, labels
 * and values, and names a view by its resource id and by '/'-joined paths built from its
 * ancestors. Password fields are recognised first in both getFieldType and getValue, so their
 * contents are reported only as "***". The instanceof chains follow the widget class hierarchy and
 * test each subclass before the class it extends. UI work is posted through one lazily created
 * main-looper Handler, and setCookies writes a 30-day cookie into the WebView CookieManager for
 * each URL.
 */
package com.ixmefen.android;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixmefen.android.dependencies.FormInputType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class AndroidElementInspector extends ElementInspector
{
    /**
     * Main-thread handler created on the first getUiHandler call; it is public and only checked
     * for null, so a handler assigned beforehand is used as is.
     */
    public Handler uiHandler;

    @Override
    public boolean isFrameworkClass(String currentObject)
    {
        // Matching is by name prefix, so any class under these packages counts, e.g.
        // "android.widget.EditText" or "com.google.android.material.button.MaterialButton".
        return currentObject.startsWith("com.android") ||
            currentObject.startsWith("android.view") ||
            currentObject.startsWith("android.widget") ||
            currentObject.startsWith("android.support.design") ||
            currentObject.startsWith("com.google.android.material") ||
            currentObject.startsWith("androidx.appcompat.widget.SwitchCompat") ||
            currentObject.startsWith("androidx.appcompat.widget.SwitchCompat");
    }

    @Override
    public boolean isButton(View view) {
        // ImageButton extends ImageView, not Button, so it needs its own test.
        return view instanceof Button || view instanceof ImageButton;
    }

    @Override
    public FormInputType getFieldType(View view) {
        if (isPasswordField(view)) return FormInputType.PASSWORD;
        if (view instanceof RatingBar) return FormInputType.SELECT;
        // Widgets that choose from a list or range (lists, spinners, progress and seek bars, date
        // and time pickers) are all reported as SELECT.
        if (view instanceof AdapterView || view instanceof ProgressBar || view instanceof DatePicker || view instanceof TimePicker) {
            return FormInputType.SELECT;
        }
        // CompoundButton extends Button, so it is tested before the plain Button case; other
        // compound buttons such as Switch or ToggleButton fall back to BUTTON.
        if (view instanceof CompoundButton) {
            if (view instanceof CheckBox) {
                return FormInputType.CHECKBOX;
            } else if (view instanceof RadioButton) {
                return FormInputType.RADIO;
            } else {
                return FormInputType.BUTTON;
            }
        }
        // Button extends TextView, so this must come before the TEXT case or every button would be
        // reported as text.
        if (view instanceof Button) {
            return FormInputType.BUTTON;
        }
        // Any other TextView, including EditText and plain labels, is TEXT; password fields were
        // already returned above.
        if (view instanceof TextView) {
            return FormInputType.TEXT;
        }
        // ImageButton is tested before ImageView, which it extends.
        if (view instanceof ImageButton) {
            return FormInputType.BUTTON;
        }
        if (view instanceof ImageView) {
            return FormInputType.IMAGE;
        }
        // Null means the view is not a form element this inspector recognises, e.g. a plain layout
        // container.
        return null;
    }

    @Override
    public CharSequence getResourceName(View view) {
        final int id = view.getId();
        // View.NO_ID cannot be looked up, so a view without an id has no name.
        if (id == View.NO_ID) return null;
        try {
            // Only the entry name is returned, e.g. "submit" for R.id.submit, without package or
            // type.
            return view.getResources().getResourceEntryName(id);
        }
        catch (Resources.NotFoundException e) {
            // Ids made at runtime, for example by View.generateViewId, have no resource entry, so
            // the number itself is returned: id 42 gives "42".
            return Integer.toString(id);
        }
    }

    @Override
    public CharSequence getLabel(View view) {
        // Compound buttons are labelled by their own text; every other TextView, plain buttons and
        // EditText included, is labelled by its hint.
        if (view instanceof CompoundButton) {
            return CommonUtils.toStringOrNull(((CompoundButton) view).getText());
        }
        else if (view instanceof TextView) {
            return CommonUtils.toStringOrNull(((TextView)view).getHint());
        }
        return null;
    }

    @Override
    public CharSequence getParentResourceName(View view) {
        // A parent that is missing or is not a View has no resource name.
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) return null;
        return getResourceName((View) parent);
    }

    @Override
    public CharSequence getClassPath(View view) {
        return classPathOf(view);
    }

    @Override
    public CharSequence getIdPath(View view) {
        return idPathOf(view);
    }

    @Override
    public CharSequence getValue(View view) {
        // Checked before any other branch so a password's text is never read.
        if (isPasswordField(view)) return "***";
        // Spinner is an AdapterView, not a TextView, so it needs its own branch.
        if (view instanceof Spinner) {
            // A spinner with no selected item has no value.
            Object selectedItem = ((Spinner) view).getSelectedItem();
            if (selectedItem == null) return null;
            String spinnerValue = selectedItem.toString();
            return CommonUtils.toStringOrNull(spinnerValue);
        }
        else if (view instanceof CompoundButton) {
            // This branch precedes Button because CompoundButton extends it; the checked state is
            // turned into a string by CommonUtils.booleanToString.
            boolean isChecked = ((CompoundButton) view).isChecked();
            return CommonUtils.booleanToString(isChecked);
        } else if (view instanceof Button) {
            // Plain buttons report whether they are pressed at the moment of inspection.
            final boolean isPressed = ((Button) view).isPressed();
            return CommonUtils.booleanToString(isPressed);
        }
        else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            return CommonUtils.toStringOrNull(textView.getText());
        }
        else if (view instanceof RatingBar) {
            final RatingBar ratingBar = (RatingBar) view;
            // RatingBar is a ProgressBar, so it is tested first; the float rating prints like
            // "3.5".
            return String.valueOf(ratingBar.getRating());
        } else if (view instanceof ProgressBar) {
            // Reports the raw progress position, e.g. "40", not a share of the maximum.
            return String.valueOf(((ProgressBar) view).getProgress());
        } else  {
            // Unknown view types are reported as a warning and yield null.
            TrackingManager.getEventListener().onWarning("Unhandled View class [" + view.getClass() + "]");
        }
        return null;
    }

    @Override
    public CharSequence formatValue(Object data) {
        return CommonUtils.getSessionFactory().describeState(data);
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Always posts, so the runnable runs later on the main thread even when called from it.
        getUiHandler().post(runnable);
    }

    @Override
    public void setCookies(String[] urls, String value) throws Throwable {
        // Nothing is set for a null or empty value or a null or empty URL list.
        if (value == null || value.isEmpty() || urls == null || urls.length <= 0) { return; }

        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            // Cookie acceptance is switched on globally before writing.
            cookieManager.setAcceptCookie(true);
            Calendar cal = Calendar.getInstance();
            // The cookie expires 30 days from now, written in the cookie date format.
            cal.add(Calendar.DATE, 30); //+30 days
            SimpleDateFormat cookieDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            // Locale.US keeps day and month names in English whatever the device language, and the
            // GMT zone converts the local time.
            cookieDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            String expires = cookieDateFormat.format(cal.getTime());
            for (String url : urls) {
                // Every URL gets the same string, e.g. "a=b;expires=…;path=/", so the cookie
                // applies to all paths on that host.
                cookieManager.setCookie(url, value + ";expires=" + expires + ";path=/");
            }
        }
    }

    public final synchronized Handler getUiHandler() {
        // Synchronized so that concurrent first calls create only one Handler.
        if (uiHandler == null) { uiHandler = new Handler(Looper.getMainLooper()); }
        return uiHandler;
    }

    /**
     * Traverse up the view's ancestors, identifying each along the way
     * @param view
     * @return A '/'-delimited path of the ancestors
     */
    public static String idPathOf(View view) {
        // The view itself is skipped; the walk starts at its parent and moves outward, so the
        // nearest ancestor comes first.
        return buildIdPath(view.getParent());
    }

    /**
     * Writes one "/" per ancestor followed by CommonUtils.getViewValue of that ancestor; a null
     * value or a non-View parent such as the window root leaves the segment empty. Example: parent
     * "form", grandparent "main", then the root gives "/form/main/"; a view with no parent gives
     * "".
     */
    public static String buildIdPath(ViewParent startingNode) {
        final StringBuilder resourcePathBuilder = new StringBuilder();
        ViewParent node = startingNode;
        while (node != null) {
            resourcePathBuilder.append("/");
            if (node instanceof View) {
                String value = CommonUtils.getViewValue((View) node);
                if (value != null) resourcePathBuilder.append(value);
            }
            node = node.getParent();
        }
        return resourcePathBuilder.toString();
    }

    /**
     * Traverse up the view's ancestors, identifying each along the way
     * @param view
     * @return A '/'-delimited path of the ancestors
     */
    public static String classPathOf(View view) {
        return buildClassPath(view.getParent());
    }

    /**
     * Same walk as buildIdPath, but each segment is CommonUtils.getViewLabel of the ancestor.
     */
    public static String buildClassPath(ViewParent startingNode) {
        final StringBuilder resourcePathBuilder = new StringBuilder();
        ViewParent node = startingNode;
        while (node != null) {
            resourcePathBuilder.append("/");
            if (node instanceof View) {
                String value = CommonUtils.getViewLabel((View) node);
                if (value != null) resourcePathBuilder.append(value);
            }
            node = node.getParent();
        }
        return resourcePathBuilder.toString();
    }
}
