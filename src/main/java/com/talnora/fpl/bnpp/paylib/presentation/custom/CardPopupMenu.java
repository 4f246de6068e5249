/*
 * Builds a popup menu anchored to a view from an appcompat MenuBuilder and MenuPopupHelper, and
 * acts as the callback for both. Callers fill the menu through getMenu and getMenuInflater before
 * calling show. A selected item goes to the click listener, and closing the popup goes to the
 * dismiss listener. A submenu opens in a new popup at the same anchor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;

public class CardPopupMenu implements MenuBuilder.Callback, MenuPresenter.Callback {
    public Context context;
    public View anchorView;
    public MenuBuilder menu;
    public MenuPopupHelper menuPopup;

    public OnMenuItemClickListener menuItemClickListener;
    public OnDismissListener dismissListener;

    public CardPopupMenu(Context context, View anchor) {
        this.context = context;
        this.menu = new MenuBuilder(context);
        this.menu.setCallback(this);
        this.anchorView = anchor;
        this.menuPopup = new MenuPopupHelper(context, this.menu, anchor);
        this.menuPopup.setGravity(Gravity.END);
        // The presenter callback makes the helper report close and submenu events to onCloseMenu
        // and onOpenSubMenu.
        this.menuPopup.setPresenterCallback(this);
        this.menuPopup.setForceShowIcon(true);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Without a listener this returns false, so the menu treats the item as unhandled.
        return null != this.menuItemClickListener && this.menuItemClickListener.onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (null != this.dismissListener) {
            this.dismissListener.onDismiss(this);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        if (subMenu == null)
            return false;

        // A submenu with nothing visible is reported as handled, and no popup is opened for it.
        if (!subMenu.hasVisibleItems())
            return true;

        // This popup gets none of the end gravity, forced icons or presenter callback that the
        // constructor sets on the main popup.
        new MenuPopupHelper(context, subMenu, anchorView).show();
        return true;
    }

    public Menu getMenu() {
        return this.menu;
    }

    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    public void show() {
        this.menuPopup.show();
    }

    public static interface OnDismissListener {
        void onDismiss(CardPopupMenu popupMenu);
    }

    public static interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
