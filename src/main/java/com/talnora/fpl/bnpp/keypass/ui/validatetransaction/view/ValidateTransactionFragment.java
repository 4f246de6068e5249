/*
 * Shows a spinning loader with advice text while the injected TransactionAcceptance presenter runs
 * a transaction validation, then swaps in the screen picked through the TransactionView callbacks.
 * onCreate injects the presenter and reads the spin-direction flag. onViewCreated then builds the
 * animation, fills the advice views from the Bundle packed by newInstance, and starts the
 * transaction. Each navigation callback builds a new fragment and hands it to whichever of three
 * known parent types hosts this one. The action bar is hidden while the fragment is resumed and
 * shown again when it stops.
 */
package com.talnora.fpl.bnpp.keypass.ui.validatetransaction.view;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.talnora.fpl.bnpp.keypass.DrawableResourceIds;
import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.BaseView;
import com.talnora.fpl.bnpp.keypass.obfuscated.InfoItem;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionAcceptance;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionView;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;
import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;
import com.talnora.fpl.bnpp.keypass.ui.profile.view.ProfileFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.ErrorVal04Fragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.ErrorVal03Fragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.NextStepFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TimeoutFragment;
import com.talnora.fpl.bnpp.keypass.ui.validatetransaction.TransactionContainer;

public class ValidateTransactionFragment extends PresenterFragment<TransactionView> implements TransactionView
{
    /**
     * Returned by getInstanceTag, so it serves as this fragment's identifying tag.
     */
    public static final String TAG = ValidateTransactionFragment.class.getSimpleName();

    public ImageView iconView;
    public TextView titleView;
    public TextView labelView;
    public TextView descriptionView;

    /**
     * Set in onCreate from a boolean resource and read in onViewCreated to choose the rotation
     * direction, so onCreate must run first.
     */
    public boolean reverseSpin;
    public RotateAnimation spin;

    /**
     * Filled by the component injection in onCreate; createPresenter returns this same field, so
     * it is null until that injection has run.
     */
    @Inject
    public TransactionAcceptance presenter;

    /**
     * Packs every value under the keys that onViewCreated reads back. advice must be non-null,
     * because onViewCreated dereferences it with no check.
     */
    public static ValidateTransactionFragment newInstance(int confirmationMode, boolean isCrossValidation, String txType, String contextId, String tokenMDP, String signature, InfoItem advice, boolean isOobvs)
    {
        ValidateTransactionFragment _this = new ValidateTransactionFragment();
        Bundle args = new Bundle();
        args.putInt("confirmationMode", confirmationMode);
        args.putBoolean("IS_CROSS_VALIDATION", isCrossValidation);
        args.putString("TX_TYPE", txType);
        args.putString("CONTEXT_ID", contextId);
        args.putString("TOKEN_MDP", tokenMDP);
        args.putString("SIGNATURE", signature);
        args.putSerializable("ADVICE", advice);
        args.putBoolean("IS_OOBVS", isOobvs);
        _this.setArguments(args);

        return _this;
    }

    @Override
    public int getLayoutResID()
    {
        return R.layout.fragment_validate_transaction;
    }

    @Override
    public String getInstanceTag()
    {
        return TAG;
    }

    @Override
    public void goToNextStep(String validationType)
    {
        // A fragment built without newInstance has no arguments, so an empty Bundle is attached to
        // give putString a target.
        if (this.getArguments() == null)
        {
            this.setArguments(new Bundle());
        }
        // Add the validation type to the arguments passed to the next step
        this.getArguments().putString("VALIDATION_TYPE", validationType);

        // The whole argument Bundle, including VALIDATION_TYPE, is passed on, so the next step
        // sees every transaction value. If the parent is none of the three types, nothing is
        // shown.
        if (this.getParentFragment() instanceof TransactionListHostFragment)
        {
            ((TransactionListHostFragment) this.getParentFragment()).showChildFragment(NextStepFragment.newInstance(this.getArguments()));

        }
        else if (this.getParentFragment() instanceof TransactionContainer)
        {
            ((TransactionContainer) this.getParentFragment()).showChildFragment(NextStepFragment.newInstance(this.getArguments()), false);
        }
        else if(this.getParentFragment() instanceof ProfileFragment)
        {
            ((ProfileFragment) this.getParentFragment()).showFragment(NextStepFragment.newInstance(this.getArguments()), false);
        }
    }

    @Override
    public void goToErrorVal03(String validationType)
    {
        // Unlike goToNextStep, the error screen gets a fresh Bundle that carries only
        // VALIDATION_TYPE and none of the transaction arguments.
        Bundle args = new Bundle();
        args.putString("VALIDATION_TYPE", validationType);
        if (this.getParentFragment() instanceof TransactionListHostFragment)
        {
            ((TransactionListHostFragment) this.getParentFragment()).showChildFragment(ErrorVal03Fragment.newInstance(args));
        }
        else if (this.getParentFragment() instanceof TransactionContainer)
        {
            ((TransactionContainer) this.getParentFragment()).showChildFragment(ErrorVal03Fragment.newInstance(args), false);

        }
        else if(this.getParentFragment() instanceof ProfileFragment)
        {
            ((ProfileFragment) this.getParentFragment()).showFragment(ErrorVal03Fragment.newInstance(args), false);
        }
    }

    @Override
    public void goToErrorVal04(String validationType)
    {
        Bundle args = new Bundle();
        args.putString("VALIDATION_TYPE", validationType);
        if (this.getParentFragment() instanceof TransactionListHostFragment)
        {
            ((TransactionListHostFragment) this.getParentFragment()).showChildFragment(ErrorVal04Fragment.newInstance(args));
        }
        else if (this.getParentFragment() instanceof TransactionContainer)
        {
            ((TransactionContainer) this.getParentFragment()).showChildFragment(ErrorVal04Fragment.newInstance(args), false);
        }
        else if(this.getParentFragment() instanceof ProfileFragment)
        {
            ((ProfileFragment) this.getParentFragment()).showFragment(ErrorVal04Fragment.newInstance(args), false);
        }
    }

    @Override
    public void goToTimeout(String validationType)
    {
        // The validation type goes through the timeout factory method instead of a Bundle; the
        // same three-parent dispatch applies.
        if (this.getParentFragment() instanceof TransactionListHostFragment)
        {
            ((TransactionListHostFragment) this.getParentFragment()).showChildFragment(TimeoutFragment.newInstanceWithTemplate(validationType));
        }
        else if (this.getParentFragment() instanceof TransactionContainer)
        {
            ((TransactionContainer) this.getParentFragment()).showChildFragment(TimeoutFragment.newInstanceWithTemplate(validationType), false);
        }
        else if(this.getParentFragment() instanceof ProfileFragment)
        {
            ((ProfileFragment) this.getParentFragment()).showFragment(TimeoutFragment.newInstanceWithTemplate(validationType), false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated calls presenter.startTransaction.
        KeypassManager.getInstance().getComponent().inject(this);

        // Resources are read only while the fragment is attached to a context.
        if (getContext() != null)
        {
            // Resource flag that reverses the spinner's rotation direction.
            reverseSpin = this.getResources().getBoolean(DrawableResourceIds.drawableId);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Hiding on resume and showing again in onStop keeps the loader full-screen only while it
        // is on screen. getActionBar returns null outside an AppCompatActivity, so both calls are
        // skipped there.
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null)
        {
            actionBar.hide();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null)
        {
            actionBar.show();
        }
    }

    @Nullable
    public final ActionBar getActionBar()
    {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof AppCompatActivity)
        {
            return ((AppCompatActivity) fragmentActivity).getSupportActionBar();
        }
        return null;
    }

    @Override
    public TransactionAcceptance createPresenter()
    {
        return presenter;
    }

    @Override
    public void findViews(View view)
    {
        iconView = view.findViewById(R.id.loader_icon);
        titleView = view.findViewById(R.id.advice_title);
        labelView = view.findViewById(R.id.advice_label);
        descriptionView = view.findViewById(R.id.advice_description);
    }

    @Override
    public void setListeners()
    {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);


        // Going from 360 to 0 degrees turns the icon the other way. Pivots of 0.5 RELATIVE_TO_SELF
        // spin it around its own centre.
        if (reverseSpin)
            spin = new RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        else
            spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // One full turn takes 1000 ms and the turn repeats forever. The linear interpolator keeps
        // the speed constant, so there is no visible easing at each restart.
        spin.setDuration(1000);
        spin.setRepeatMode(Animation.INFINITE);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());

        iconView.startAnimation(spin);

        if (this.getArguments() != null)
        {
            // Missing keys fall back to -1 for the mode, false for the flags and "" for the
            // strings.
            int confirmationMode = this.getArguments().getInt("confirmationMode", -1);

            boolean isCrossValidation = this.getArguments().getBoolean("IS_CROSS_VALIDATION", false);

            boolean isOobvs = this.getArguments().getBoolean("IS_OOBVS", false);
            String txType = this.getArguments().getString("TX_TYPE", "");
            String contextId = this.getArguments().getString("CONTEXT_ID", "");
            String tokenMDP = this.getArguments().getString("TOKEN_MDP", "");
            String signature = this.getArguments().getString("SIGNATURE", "");
            // advice is used with no null check, so the Bundle must carry ADVICE.
            InfoItem advice = (InfoItem) this.getArguments().getSerializable("ADVICE");

            titleView.setText(advice.getTitle());
            labelView.setText(advice.getLabel());
            String description = advice.getDescription();
            // A null or empty description sets the view to GONE, so it takes no space instead of
            // leaving a blank line.
            if (description != null && !description.equals(""))
            {
                descriptionView.setText(description);
                descriptionView.setVisibility(View.VISIBLE);
            }
            else
            {
                descriptionView.setVisibility(View.GONE);
            }

            // The transaction only starts when arguments exist; without them the spinner runs and
            // nothing else happens.
            presenter.startTransaction(confirmationMode, txType, isCrossValidation, contextId, tokenMDP, signature, isOobvs);
        }

    }

    @Override
    public void cancelNotification()
    {
        if (getActivity() != null)
        {
            // cancelAll removes every notification this app has posted, not just one tied to this
            // transaction.
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
    }

    @Override
    public void showErrorDialog(@StringRes int titleId, @StringRes int messageId, @StringRes int buttonId, String param)
    {
        // The dialog is shown only when a fragment manager exists and isValid() holds.
        if (getFragmentManager() != null && isValid())
        {
            String message = null;
            // With a param, the message resource is formatted with it as its single format
            // argument; without one, the raw string is used.
            if (param == null)
            {
                message = this.getResources().getString(messageId);
            }
            else
            {
                message = this.getResources().getString(messageId, param);
            }
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment(titleId, message, buttonId, (dialog, which) -> ValidateTransactionFragment.this.onDialogResult(dialog, which));
            // Adding the transaction to the back stack lets Back remove the dialog; it is tagged
            // "dialog".
            alertDialogFragment.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    /**
     * The dialog is always dismissed. popToRoot runs only for the positive button, and only while
     * the presenter still has a view attached.
     */
    private void onDialogResult(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        BaseView attachedView = presenter.view;
        if (attachedView != null && which == DialogInterface.BUTTON_POSITIVE)
        {
            ((TransactionView) attachedView).popToRoot();
        }
    }
}
