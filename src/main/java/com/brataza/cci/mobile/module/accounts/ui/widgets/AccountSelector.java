/*
 * Shows a popover listing account dossiers as always-expanded groups, each with its accounts as
 * checkable child rows, anchored under the selected-account label of a dialog view. show() copies
 * in the dossier list and caller callback, builds the popover views and adapter, and displays it.
 * A tap on a row calls updateAllChecks() to leave exactly one account flagged, rewrites the label
 * (except for life insurance accounts) and closes the popover. Whatever closes the popover,
 * popoverViewDidDismiss() then hands the current account and dossier name to the caller's
 * OnAccountSelector.
 */
package com.brataza.cci.mobile.module.accounts.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretix.cci.tx.ui.config.CCConfig;
import com.brataza.cci.mobile.module.accounts.data.model.OverViewAccounts;
import com.brataza.cci.mobile.module.accounts.data.model.OverViewDossiers;

import fr.lorveto.android.common.cci.R;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;

/**
 * Acts as its own popover delegate so that it hears of the dismissal and can report the selection,
 * and must have show() called before any other instance method.
 */
public class AccountSelector implements AccountsPopoverView.PopoverViewDelegate {
    /**
     * Created anew on each show(); dismissPopover() and the row and back-key handlers need it to
     * be non-null.
     */
    public AccountsPopoverView popoverWindow = null;
    public ExpandableListView listView = null;
    /**
     * The caller's list, used as-is by the adapter, so selection flags set here are the ones the
     * rows draw and the ones the caller sees.
     */
    public List<OverViewDossiers> accountDossiers;
    public AccountsListViewAdapter adapter;
    /**
     * Not registered with listView; the touch handler in getChildView calls it directly when a
     * finger lifts.
     */
    public ExpandableListView.OnChildClickListener onChildClickListener = null;
    /**
     * Looked up in the caller's dialog view; it both shows the chosen account and gives the frame
     * the popover is anchored to.
     */
    public TextView accountNoTextView;
    public TextView accountType;
    public TextView accountHolderName;
    public LinearLayout accountsItemsView = null;
    public OnAccountSelector accountsSelector;
    /**
     * Starts as the account already flagged in the data, then follows each tap; it is what the
     * caller gets on dismiss.
     */
    public OverViewAccounts selectedAccount;
    public Context context;
    /**
     * Set only by a row tap, so if the popover closes untouched it keeps its earlier value, null
     * on first use.
     */
    public String selectedDossier;

    public AccountSelector() {
        super();
    }

    /**
     * Turns an account type code into the label for the selected-account text, matching
     * case-insensitively; description must not be null, since equalsIgnoreCase is called on it.
     */
    private String getAccountDesc(String description) {
        String dsc;
        if (description.equalsIgnoreCase("LVT")) {
            dsc = "Livret \u20ac";
        } else if (description.equalsIgnoreCase("COU")) {
            dsc = "Compte courant";
        } else if (description.equalsIgnoreCase("PEA")) {
            dsc = "PEA";
        } else if (description.equalsIgnoreCase("ASS")) {
            dsc = "Assurance Vie";
        } else if (description.equalsIgnoreCase("LVA")) {
            dsc = "Livret A";
        } else if (description.equalsIgnoreCase("TED")) {
            dsc = "Titres";
        } else if (description.equalsIgnoreCase("CDV")) {
            dsc = "LDD";
        } else if (description.equalsIgnoreCase("PME")) {
            dsc = "PEA-PME";
        } else {
            // Unknown codes keep their raw text, passed with a separator to ServiceHelper.concat.
            dsc = ServiceHelper.concat(description, " | ");
        }

        return dsc;
    }

    /**
     * Scans every account of every dossier; if several are flagged the last one in list order
     * wins, and if none is, selectedAccount is left unchanged.
     */
    private void getSelectedAccount() {
        for (int i = 0; i < accountDossiers.size(); i++) {

            int size = accountDossiers.get(i).getOverViewAccounts().size();

            for (int j = 0; j < size; j++) {
                if (accountDossiers.get(i).getOverViewAccounts().get(j).isSelected()) {
                    selectedAccount = accountDossiers.get(i).getOverViewAccounts().get(j);
                }
            }
        }
    }

    /**
     * Ignores its argument and reads CCConfig.isTablet() only.
     */
    public static boolean isTablet(Context context) {

        return CCConfig.isTablet();
    }

    /**
     * Builds the wrapper, list and back-key catcher, sizes the popover by screen width, attaches
     * the adapter and shows the popover anchored to the label in dialogView. dialogView must hold
     * the three selected-account ids, because the anchor frame is read from one of them.
     */
    public void show(Activity cContext, View dialogView,
                     List<OverViewDossiers> accountDossiers, OnAccountSelector accountsSelector) {
        this.accountsSelector = accountsSelector;
        this.context = cContext;
        this.accountDossiers = accountDossiers;
        LinearLayout layWrap = null;
        final boolean isTablet = isTablet(this.context);

        ViewGroup.LayoutParams layoutParams = null;

        // Runs before any view exists so that a popover closed without a tap still reports the
        // account already flagged in the data.
        getSelectedAccount();

        layWrap = new LinearLayout(cContext);

        // Counts dossiers, not accounts: with four or more groups the list gets the fixed height
        // from dimension resources and scrolls, otherwise it wraps its rows.
        if (accountDossiers.size() > 3) {

            int height = context.getResources().getDimensionPixelSize(R.dimen.acc_account_selector_height);
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);

        } else {
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        layWrap.setOrientation(LinearLayout.VERTICAL);
        layWrap.setLayoutParams(layoutParams);
        layWrap.setBackgroundResource(R.drawable.cci_tx_accounts_ov_bg_with_shadow_uparrow);
        listView = new ExpandableListView(cContext);
        // The same params object is handed to both the wrapper and the list, before the variable
        // is pointed at new params further down.
        listView.setLayoutParams(layoutParams);

        listView.setGroupIndicator(context.getResources().getDrawable(
                android.R.color.transparent));
        listView.setChildDivider(context.getResources().getDrawable(
                android.R.color.transparent));
        listView.setVerticalScrollBarEnabled(false);


        onChildClickListener = new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Flags run first so the adapter redraws checkboxes before the label and popover
                // change.
                updateAllChecks(groupPosition, childPosition);

                selectedAccount = adapter.getChild(groupPosition, childPosition);
                selectedDossier = adapter.getGroup(groupPosition).getDossierAccountName();
                selectedAccount.setSelected(true);

                // The account name, description and holder must be non-null, because each is
                // trimmed.
                String accName = selectedAccount.getAccountName().trim();
                String accTypeDescription = selectedAccount.getDescription().trim();
                String accHoldername = selectedAccount.getAccountHolder().trim();

                String strAccDesc = getAccountDesc(accTypeDescription);

                // Life insurance accounts do not update the selected account label
                if (strAccDesc.equalsIgnoreCase("ASS")
                        || strAccDesc.equalsIgnoreCase("Assurance Vie")) {

                    popoverWindow.dissmissPopover(true);

                    return true;

                }

                // For a current account of holder "X" named "123", the label reads "Compte courant
                // |  X  |  123".
                strAccDesc = strAccDesc + "  |  ";
                accTypeDescription = strAccDesc + accHoldername + "  |  "
                        + accName;
                accountNoTextView.setText(accTypeDescription);

                // Dismissing with true, unlike the back key's false, marks a close after a choice.
                popoverWindow.dissmissPopover(true);

                return true;
            }

        };

        accountsItemsView = new LinearLayout(cContext);
        layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        accountsItemsView.setOrientation(LinearLayout.VERTICAL);
        accountsItemsView.setLayoutParams(layoutParams);

        accountNoTextView = (TextView) dialogView
                .findViewById(R.id.acc_selected_acount_name_txt);
        accountType = (TextView) dialogView
                .findViewById(R.id.acc_selected_acount_type);
        accountHolderName = (TextView) dialogView
                .findViewById(R.id.acc_selected_acount_holder_name);

        // Focused hidden edit text catches the back key to close the popover
        EditText dummyEditText = (EditText) LayoutInflater
                .from(context).inflate(R.layout.cci_accounts_ov_dummy_custom_edit_view, null, false);
        dummyEditText.requestFocus();

        dummyEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of a back press is handled, so a single press asks for
                // one dismissal.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK) {

                    popoverWindow.dissmissPopover(false);
                    return true;
                }
                return false;
            }
        });

        accountsItemsView.addView(dummyEditText);

        accountsItemsView.addView(listView);

        layWrap.addView(accountsItemsView);
        popoverWindow = new AccountsPopoverView(cContext, layWrap);
        this.popoverWindow.setPopoverArrowUpDrawable(R.drawable.cci_tx_accounts_ic_popover_arrow_up);
        // Phone popovers take width / 1.1 and tablet popovers width / 2.8, both cast down: a 1080
        // px screen gives 981 px, a 1600 px tablet gives 571 px; the height argument is 0.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        int width = display.getWidth();
        ViewGroup anchorWrapperView = (ViewGroup) cContext.getWindow()
                .getDecorView().getRootView();

        if (!isTablet) {
            popoverWindow.setContentSizeForViewInPopover(new Point(
                    (int) (width / 1.1), 0));

        } else {

            popoverWindow.setContentSizeForViewInPopover(new Point(
                    (int) (width / 2.8), 0));

        }

        // The adapter gets the same list reference, so later flag changes show after
        // notifyDataSetChanged.
        adapter = new AccountsListViewAdapter(this.accountDossiers);
        listView.setAdapter(adapter);

        popoverWindow.showPopoverFromRectInViewGroup(anchorWrapperView,
                AccountsPopoverView.getFrameForView(accountNoTextView),
                1, false);

        // Set after the show call, in time for the dismiss callback that reports the selection.
        popoverWindow.setDelegate(this);

    }

    /**
     * Sets the flag only on the tapped account and clears it on all others in every dossier, e.g.
     * a tap on group 1, child 0 leaves that one account checked, then redraws the list.
     */
    private void updateAllChecks(int groupPosition, int childPosition) {

        for (int i = 0; i < accountDossiers.size(); i++) {

            int size = accountDossiers.get(i).getOverViewAccounts().size();

            for (int j = 0; j < size; j++) {
                if (i == groupPosition) {

                    if (j == childPosition) {

                        accountDossiers.get(groupPosition).getOverViewAccounts()
                                .get(childPosition).setSelected(true);

                    } else {

                        accountDossiers.get(i).getOverViewAccounts().get(j)
                                .setSelected(false);
                    }

                } else {
                    accountDossiers.get(i).getOverViewAccounts().get(j)
                            .setSelected(false);
                }

            }

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Closes with false, the same way the back key does; show() must have created the popover
     * first.
     */
    public void dismissPopover() {
        this.popoverWindow.dissmissPopover(false);
    }

    @Override
    public void popoverViewWillShow(AccountsPopoverView popoverView) {

    }

    @Override
    public void popoverViewDidShow(AccountsPopoverView popoverView) {

    }

    @Override
    public void popoverViewWillDismiss(AccountsPopoverView popoverView) {

    }

    /**
     * Runs on every close, whether from a tap, the back key or dismissPopover(), and passes the
     * current fields even if nothing was chosen; accountsSelector is the one given to show().
     */
    @Override
    public void popoverViewDidDismiss(AccountsPopoverView popoverView) {

        this.accountsSelector.onAccountSelectorDismiss(
                this.selectedAccount,
                this.selectedDossier);
    }

    /**
     * Callback through which the caller receives the chosen account and dossier name once the
     * popover has closed.
     */
    public interface OnAccountSelector {

        void onAccountSelectorDismiss(
                OverViewAccounts account, String selectedDossier);
    }

    /**
     * Inner adapter that reads context, listView and onChildClickListener from the enclosing
     * selector, so it must only be used after show() has set them.
     */
    public class AccountsListViewAdapter extends BaseExpandableListAdapter {
        public final List<OverViewDossiers> dossiersList;

        public AccountsListViewAdapter(List<OverViewDossiers> aDossiersList) {

            this.dossiersList = aDossiersList;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids come from the account's hashCode, which the touch handler also passes on
            // as the click id.
            return dossiersList.get(groupPosition).getOverViewAccounts()
                    .get(childPosition).hashCode();
        }

        /**
         * Reuses the row view and its holder when one is given, fills in type label, name, balance
         * and checkbox, and attaches a fresh touch handler holding this row's positions.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (convertView == null) {

                // Inflated with no parent, so the layout's root params are not applied against the
                // list.
                convertView = inflater.inflate( R.layout.cci_accounts_overview_selector,
                        null);

                ChildViewHolder childHolder = new ChildViewHolder();
                childHolder.accDescription = (TextView) convertView
                        .findViewById(R.id.acc_overview_acount_description);
                childHolder.accTypeDescription = (TextView) convertView
                        .findViewById(R.id.acc_overview_acount_typedescription);
                childHolder.accountBal = (TextView) convertView
                        .findViewById(R.id.acc_overview_acc_amount);
                childHolder.selected = (CheckBox) convertView
                        .findViewById(R.id.acc_overview_selection_criteria);
                childHolder.lineView = convertView
                        .findViewById(R.id.acc_overview_selector_divider);
                convertView.setTag(childHolder);

            }

            ChildViewHolder mChildHolder = (ChildViewHolder) convertView.getTag();
            final OverViewAccounts result = dossiersList.get(groupPosition)
                    .getOverViewAccounts().get(childPosition);

            String accountBal = result.getAccountBal();
            String accDescription = result.getAccountName();
            String AccTypeDesription = result.getDescription();

            // The list rows keep their own label table with a trailing separator; unknown codes
            // show only the separator, not the raw code.
            if (AccTypeDesription.equalsIgnoreCase("LVT")) {
                AccTypeDesription = "Livret \u20ac | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else if (AccTypeDesription.equalsIgnoreCase("COU")) {
                AccTypeDesription = "Compte courant | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else if (AccTypeDesription.equalsIgnoreCase("PEA")) {
                AccTypeDesription = "PEA | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else if (AccTypeDesription.equalsIgnoreCase("ASS")) {
                AccTypeDesription = "Assurance Vie | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else if (AccTypeDesription.equalsIgnoreCase("LVA")) {
                AccTypeDesription = "Livret A | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else if (AccTypeDesription.equalsIgnoreCase("TED")) {
                AccTypeDesription = "Titres | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else if (AccTypeDesription.equalsIgnoreCase("CDV")) {
                AccTypeDesription = "Livret de ... Durable | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else if (AccTypeDesription.equalsIgnoreCase("PME")) {
                AccTypeDesription = "PEA-PME | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            } else {
                AccTypeDesription = " | ";
                mChildHolder.accTypeDescription.setText(AccTypeDesription);
            }

            mChildHolder.accDescription.setText(accDescription);
            // The balance string is shown as given, with a space and a euro sign after it.
            mChildHolder.accountBal.setText(accountBal + " \u20ac");

            // Rows are recycled, so the checkbox is set both ways to match this account's flag.
            if (result.isSelected()) {
                mChildHolder.selected.setChecked(true);

            } else {
                mChildHolder.selected.setChecked(false);
            }

            // hide the divider below the last child of the group
            int childCount = getChildrenCount(groupPosition);

            // With 3 children, only position 2 hides its divider; INVISIBLE keeps the space it
            // takes.
            if (childPosition == (childCount - 1)) {
                mChildHolder.lineView.setVisibility(View.INVISIBLE);
            } else {
                mChildHolder.lineView.setVisibility(View.VISIBLE);
            }

            // Replaced on every bind because a recycled row must report its new group and child
            // positions, not those it had before.
            convertView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Down and move events fall through unhandled, so only lifting the finger
                    // picks the row.
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return false;
                    }

                    onChildClickListener.onChildClick(listView, v,
                            groupPosition, childPosition,
                            getChildId(groupPosition, childPosition));

                    return true;
                }
            });

            return convertView;
        }

        /**
         * The group's account list must not be null, because its size is read.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            return dossiersList.get(groupPosition).getOverViewAccounts().size();
        }

        @Override
        public int getGroupCount() {
            return dossiersList.size();
        }

        /**
         * Group ids come from the dossier's hashCode.
         */
        @Override
        public long getGroupId(int groupPosition) {

            return dossiersList.get(groupPosition).hashCode();
        }

        /**
         * Shows each dossier as "Dossier Nº " followed by its account name, reusing the holder of
         * a recycled view.
         */
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {

            if (convertView == null) {

                GroupViewHolder groupHolder = new GroupViewHolder();

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.cci_accounts_ov_popup_list_group_item,
                        null);

                groupHolder.dossierAccOwnerName = (TextView) convertView
                        .findViewById(R.id.acc_selected_acount_holder_name);

                convertView.setTag(groupHolder);

            }

            GroupViewHolder mGroupHolder = (GroupViewHolder) convertView.getTag();

            String holderName = null;

            final OverViewDossiers accounts = dossiersList.get(groupPosition);
            holderName = accounts.getDossierAccHolderName();

            String dosierName = accounts.getDossierAccountName();

            if (holderName == null
                    || holderName.trim().equalsIgnoreCase("")) {

                holderName = context.getString(R.string.CCITx_cci_nc);
                 }

            // A null dossier name goes straight into ServiceHelper.concat with the prefix.
            dosierName =  ServiceHelper.concat("Dossier N\u00ba " , dosierName);

            mGroupHolder.dossierAccOwnerName.setText(dosierName);

            ((ExpandableListView) parent).expandGroup(groupPosition, false);

            return convertView;
        }

        /**
         * Tells the list that the hashCode-based ids above identify the same items across data
         * changes.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Every row counts as selectable, so the list does not treat account rows as disabled.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {

            return true;
        }

        /**
         * Used by the tap handler to fetch the account behind the tapped row; positions must be in
         * range, since List.get is called directly.
         */
        @Override
        public OverViewAccounts getChild(int groupPosition, int childPosition) {
            return dossiersList.get(groupPosition).getOverViewAccounts()
                    .get(childPosition);
        }

        /**
         * Gives the tap handler the dossier whose account name becomes selectedDossier.
         */
        @Override
        public OverViewDossiers getGroup(int groupPosition) {

            return dossiersList.get(groupPosition);
        }

        /**
         * Caches the row's views on the row through setTag so getChildView finds them without
         * searching again.
         */
        public class ChildViewHolder {
            public TextView accDescription;
            public TextView accTypeDescription;
            public TextView accountBal;
            public CheckBox selected;
            /**
             * Divider under the row, hidden on the last account of each group.
             */
            public View lineView;
        }

        /**
         * Holds the one label each group header fills with the dossier number.
         */
        public class GroupViewHolder {
            public TextView dossierAccOwnerName;
        }

    }
}
