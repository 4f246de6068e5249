/*
 * Container fragment that hosts one validation flow in its validationContainer view. setUpViews
 * creates a ValidationContextFragment from the transactionId, seaId and confirmationMode
 * arguments. showChildFragment replaces the container's content with later screens, optionally
 * adding them to the child back stack. allowsBackNavigation first gives the
 * ValidationContextFragment a chance to handle back. It then walks the child back stack, and falls
 * back to the AppFragment default only when that stack is empty.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseFragment;
import com.talnora.fpl.bnpp.keypass.ui.AppFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view.ValidationContextFragment;

import java.util.List;

public class TransactionContainer extends AppFragment {

    /**
     * Stores only transactionId and confirmationMode. seaId is therefore null when setUpViews
     * reads it.
     */
    @SuppressWarnings("WeakerAccess")
    public static AppFragment newInstanceForTransaction(String id, int confirmationMode) {
        Bundle b = new Bundle();
        b.putString("transactionId", id);
        b.putInt("confirmationMode",confirmationMode);

        AppFragment result  = new TransactionContainer();
        result.setArguments(b);
        return result;
    }

    @SuppressWarnings("WeakerAccess")
    public static TransactionContainer newInstanceWithArgs(Bundle args) {
        TransactionContainer result = new TransactionContainer();
        result.setArguments(args);
        return result;
    }

    @Override
    public void findViews(View rootView) {
        // no views here
    }

    @Override
    public String getInstanceTag() {
        return null;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.transactionContainer;
    }

    @Override
    public void setUpViews() {
        // A child fragment is created only when the container is empty, so a child already
        // present, such as one restored by the fragment manager, is kept rather than replaced.
        if (getChildFragmentManager().findFragmentById(R.id.validationContainer) == null && getArguments() != null) {
            String id = getArguments().getString("transactionId");
            String seaId = getArguments().getString("seaId");
            int confirmationMode = getArguments().getInt("confirmationMode");
            getChildFragmentManager().beginTransaction().replace(R.id.validationContainer, ValidationContextFragment.newInstanceWithMode(id, seaId, confirmationMode)).commit();
        }
    }

    @Override
    public boolean allowsBackNavigation() {
        if (getChildFragmentManager() == null) {
            return super.allowsBackNavigation();
        }
        // If the current child is a ValidationContextFragment and it handles back itself, nothing
        // else is done.
        BaseFragment bf = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.validationContainer);
        if(bf instanceof ValidationContextFragment) {
            if(((ValidationContextFragment) bf).allowsBackNavigation()) {
                return true;
            }
        }

        int backStackCount = getChildFragmentManager().getBackStackEntryCount();

        if (backStackCount > 0) {
            List<Fragment> allFragments = getChildFragmentManager().getFragments();

            // Picks the child at position min(fragment count, back stack count) - 1. For example,
            // 3 fragments and 2 back stack entries give index 1. If that child does not handle
            // back itself, one back stack entry is popped. Either way, back is reported as
            // handled.
            int fragmentIndex = Math.min(allFragments.size(), backStackCount)-1;
            AppFragment fragment = ((AppFragment) allFragments.get(fragmentIndex));

            if(!fragment.allowsBackNavigation()) {
                getChildFragmentManager().popBackStack();
            }

            return true;
        } else {
            return super.allowsBackNavigation();
        }
    }

    public void showChildFragment(BaseFragment f, boolean addToBackStack) {
        // Does nothing unless isValid() holds. The new screen replaces the container content with
        // the enter and exit animations.
        if (isValid()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enterAnim,R.anim.exitAnim)
                    .replace(R.id.validationContainer, f);
            
            if (addToBackStack) {
                // The back stack entry is named with the new child's instance tag, so popping it
                // returns to the previous screen.
                ft.addToBackStack(f.getInstanceTag());
            }

            ft.commit();
        }
    }
}
