/*
 * A contract for a component that can be reset, can run an action and supplies its View.
 */
package fr.lorveto.android.common.ui.view;

import android.view.View;

public interface ViewCallbacks {

	void onReset();

	void onAction();

	View getView();

}
