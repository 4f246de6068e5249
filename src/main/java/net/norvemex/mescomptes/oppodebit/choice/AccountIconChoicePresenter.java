/*
 * Specialises the shared choice presenter only in its choice of account icon drawable. Every other
 * behaviour is inherited unchanged from ChoicePresenter.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import android.content.res.Resources;

import net.norvemex.mescomptes.R;

import org.jetbrains.annotations.NotNull;

import fr.lorveto.android.common.oppodebit.choice.ChoicePresenter;
import fr.lorveto.android.common.oppodebit.choice.ChoiceView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.oppodebit.OpposedDebitInteractor;

public class AccountIconChoicePresenter extends ChoicePresenter {
    public AccountIconChoicePresenter(@NotNull ChoiceView view, @NotNull ErrorProvider errorProvider, @NotNull Resources resources, @NotNull OpposedDebitInteractor interactor) {
        super(view, errorProvider, resources, interactor);
    }

    /**
     * isJoint true maps to ic_joint_account; false maps to ic_solo_account.
     */
    @Override public int getAccountTypeRes(boolean isJoint) {
        return isJoint ? R.drawable.ic_joint_account : R.drawable.ic_solo_account;
    }
}
