/*
 * Assigns the activity's three view fields from a root view, and unbind nulls them again. Each
 * lookup goes through findRequiredViewAsType, which throws an exception naming the field when the
 * id is missing or the view has another type.
 */
package fr.lorveto.android.common.developer;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.lorveto.android.common.ResourceIds;

public class DeveloperLogActivity_ViewBinding implements Unbinder {

	public DeveloperLogActivity target;

	public DeveloperLogActivity_ViewBinding(DeveloperLogActivity target,
			View source) {
		this.target = target;

		target.logcatTextView = Utils.findRequiredViewAsType(source,
				ResourceIds.logcat_text_view, "field 'logcatTextView'", TextView.class);
		target.logcatScrollView = Utils.findRequiredViewAsType(source,
				ResourceIds.logcat_scroll_view, "field 'logcatScrollView'", ScrollView.class);
		target.searchview = Utils.findRequiredViewAsType(source,
				ResourceIds.search_view, "field 'searchview'", SearchView.class);
	}

	@Override
	public void unbind() {
		// A second unbind throws because the first one cleared target. The view fields are nulled
		// only after that check passes.
		DeveloperLogActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.logcatTextView = null;
		target.logcatScrollView = null;
		target.searchview = null;
	}
}
