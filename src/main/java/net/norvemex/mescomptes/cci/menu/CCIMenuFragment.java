/*
 * Declares a fragment that is both a BaseFragment and a CCINavigator.
 */
package net.norvemex.mescomptes.cci.menu;

import app.main.base.fragment.BaseFragment;

import shared.lib.ui.core.cci.CCINavigator;

public class CCIMenuFragment extends BaseFragment implements CCINavigator {

}
