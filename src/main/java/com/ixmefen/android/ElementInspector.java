package com.ixmefen.android;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixmefen.android.dependencies.FormInputType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An abstraction class of generic App & Framework related functions used to inspect views.
 *
 */
public abstract class ElementInspector {
	
	/**
	 * Return whether a particular class is part of a framework and should be ignored.
	 * @param objectName The name of the class to be checked
	 * @return Whether the class is from a framework.
	 */
	public abstract boolean isFrameworkClass(String objectName);
	
	/**
	 * Returns whether an event object should be ignored.
	 * @param object The event object to be inspected.
	 * @return Whether the object should be ignored.
	 */
	public boolean isIgnored(Object object) {
		// By default nothing is ignored. Subclasses override this to filter objects.
		return false;
	}
	
	/**
	 * Returns whether an event object type should be ignored.
	 * @param object The event object type to be inspected.
	 * @return Whether the object type should be ignored.
	 */
	public boolean isIgnoredType(Object object) {
		// By default no object type is ignored.
		return false;
	}

    /**
     * Returns whether this inspector is enabled.
     * @return
     */
    public boolean isEnabled() {
        // An inspector is disabled unless a subclass overrides this.
        return false;
    }
	
	 /**
	  * Returns whether an event value object should be ignored.
	  * @param object
	  * @return
	  */
	public boolean isIgnoredValue(Object object) {
		// By default no value is ignored.
		return false;
	}
	
	 /**
	  * Returns the expected event scope flag for a given input field.
	  * @param field
	  * @return
	  */
	public InspectionScope getScope(View field) {
		// Every field gets the ALL scope unless a subclass narrows it.
		return InspectionScope.ALL;
	}
	
	/**
	 * Return the input type of a field
	 * @param field
	 * @return
	 */
	public abstract FormInputType getFieldType(View field);
	
	/**
	 * Return the name (ID attribute) of a field
	 * @param field
	 * @return
	 */
	public abstract CharSequence getResourceName(View field);

    /**
     * This returns a human-readable label for the field, or null if it has none.
     */
    public abstract CharSequence getLabel(View field);

	/**
	 * Return the name (ID attribute) of the field's parent.
	 * @param field
	 * @return The name of the field's parent
	 */
	public abstract CharSequence getParentResourceName(View field);
	
	/**
	 * Return the path of the field's parents. This path should
	 * end with the name of the field's parent.
	 * @param field
	 * @return The object path
	 */
	public abstract CharSequence getClassPath(View field);
	
	/**
	 * Return the path of the field's parents based on parent IDs. This path should
	 * end with the name of the field's parent.
	 * @param field
	 * @return The id path
	 */
	public abstract CharSequence getIdPath(View field);
	
	/**
	 * Return the value of a field (like value attribute in HTML)
	 * @param field
	 * @return The field value
	 */
	public abstract CharSequence getValue(View field);
	
	/**
	 * Prepare arbitrary event data to be included in session payloads
	 * @param data
	 * @return The data
	 */
	public abstract CharSequence formatValue(Object data);
	
	/**
	 * Return whether a field is meant to be a button (triggers an action)
	 * @param field
	 * @return Whether the field is a button.
	 */
	public abstract boolean isButton(View field);
	
	/**
	 * Return whether a field represents a checked object (radio box, check box)
	 * @param field
	 * @return Whether the field is checked.
	 */
	public boolean isChecked(View field) {
		// Only radio buttons and check boxes count. Other checkable views, such as switches,
		// return false.
		if (field instanceof RadioButton) {
			return ((RadioButton) field).isChecked();
		}
		if (field instanceof CheckBox) {
			return ((CheckBox) field).isChecked();
		}
		return false;
	}
	
	/**
	 * Return whether a field represents an editable text field
	 * @param field
	 * @return Whether the field is an editable text field
	 */
	public boolean isEditText(View field) {
		if (field instanceof EditText) {
			return true;
		}
		return false;
	}
	
	/**
	 * Return whether a field representing a password field
	 * @param field
	 * @return Whether the field is a password field.
	 */
	public boolean isPasswordField(View field) {
		// Only TextView and its subclasses carry an input type.
		if (!(field instanceof TextView)) {
			return false;
		}
		return isPasswordInputType(((TextView) field).getInputType());
	}
	
	/**
	 * Return whether an input type value represents a password.
	 * @param value
	 * @return Whether the value is associated with a password field.
	 */
	public boolean isPasswordInputType(int value) {
		// input type class and variation masks
		int inputClass = value & 0xf;
		// The variation bits are masked off. For example, 0x81 (text plus password) gives class 1
		// and variation 128.
		int variation = value & 0xff0;
		// text password, visible password, web password
		if (variation == 128) {
			return true;
		}
		// Variation 144 is a visible password.
		if (variation == 144) {
			return true;
		}
		// Variation 224 is a web password.
		if (variation == 224) {
			return true;
		}
		// number password
		return inputClass == 2 && variation == 16;
	}
	
	/**
	 * Runs the given runnable on the platform's UI thread.
	 * @param runnable The runnable to execute.
	 */
    public abstract void runOnUiThread(Runnable runnable);
	
	/**
	 * Attempts to set the provided cookie value for the provided URLs. This behavior may be platform-specific.
	 * @param urls The URLs the cookie is set for
	 * @param value The cookie value
	 */
	public abstract void setCookies(String[] urls, String value) throws Throwable;
	
	/**
	 * Returns whether the activity is in multi-window mode.
	 * @return Whether app is in multi-window mode.
	 */
	public boolean isInMultiWindow(Activity activity) {
		// Multi-window mode was added in API 24, so older devices always report false.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			return false;
		}
		try {
			// The method is looked up by reflection. If it is missing, the result is false.
			Method method = CommonUtils.findMethod(activity.getClass(), "isInMultiWindowMode");
			if (method != null) {
				// If the reflective call fails, the exception is logged and false is returned, so
				// a failure reads the same as "not in multi-window mode".
				return (Boolean) method.invoke(activity);
			}
		} catch (IllegalAccessException e) {
			CommonUtils.reportError(e);
		} catch (IllegalArgumentException e) {
			CommonUtils.reportError(e);
		} catch (InvocationTargetException e) {
			CommonUtils.reportError(e);
		}
		return false;
	}
	
	public String userAgent() {
		// "http.agent" is the platform's default user agent and may be null.
		String agent = System.getProperty("http.agent");
		if (agent != null) {
			KeyValueStore store = TrackingManager.getPrimarySession().getStorage();
			String appName = store instanceof AndroidProvider ? ((AndroidProvider) store).appName : null;
			String appVersion = store == null ? null : store.getAppVersion();
			// The app name and version are prefixed only when both are non-empty, as in "App/1.2
			// Dalvik/…". Otherwise the agent is returned unchanged.
			if (appName != null && !appName.isEmpty() && appVersion != null && !appVersion.isEmpty()) {
				agent = appName + "/" + appVersion + " " + agent;
			}
		}
		return agent;
	}
	
	/**
	 * This returns the adapter item's text, or "" when there is no item at that position.
	 */
	public String getItemText(AdapterView container, View view, int position, long l) {
		Object item = container.getItemAtPosition(position);
		return item == null ? "" : item.toString();
	}
	
}
