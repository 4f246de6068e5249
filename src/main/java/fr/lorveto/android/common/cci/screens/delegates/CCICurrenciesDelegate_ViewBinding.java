/*
 * Looks up the cciToolbar view for the currencies delegate, failing if it is absent or not a
 * Toolbar, and clears the field on unbind.
 */
package fr.lorveto.android.common.cci.screens.delegates;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import fr.lorveto.android.common.R;

import butterknife.internal.Utils;

//@formatter:off
public class CCICurrenciesDelegate_ViewBinding extends CCIScreenInnerDelegate_ViewBinding {
	public CCICurrenciesDelegate target;

	public CCICurrenciesDelegate_ViewBinding(CCICurrenciesDelegate target, View source)
	{
		super(target, source);

		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.cciToolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	public void unbind()
	{
		CCICurrenciesDelegate target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// After this, target is null, so a repeated unbind throws instead of clearing fields
		// again.
		this.target = null;

        target.toolbar = null;

		super.unbind();
	};
}
