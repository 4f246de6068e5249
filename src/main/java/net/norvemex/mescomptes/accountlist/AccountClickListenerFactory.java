/*
 * Builds the click handler for one account row from the access flags of its
 * AccountRouterDisplayModel. The flags are tested in a fixed order and the first true one picks
 * the listener. The detail, specification and life insurance listeners keep the account id and
 * start their screen from the clicked view's context. The trading listener asks the checker at
 * click time whether the trading app is installed, then goes through the activity's version check
 * to the store or to the app link. With no flag set, a short toast is shown.
 */
package net.norvemex.mescomptes.accountlist;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import fr.lorveto.android.common.BaseActivity;
import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.account.AccountActivity;
import net.norvemex.mescomptes.accountlist.displaymodel.AccountRouterDisplayModel;
import net.norvemex.mescomptes.lifeinsurance.LifeInsuranceActivity;
import net.norvemex.mescomptes.specification.AccountNewSpecificationActivity;

/**
 * classe qui génere en fonction des droit d'accés (checker et afficher) générer un méthode de click différents
 */
public class AccountClickListenerFactory {


    public View.OnClickListener createClickListener(final AccountRouterDisplayModel accountsRouter, final TradingAppInstalledChecker
            bourseAccess) {
        // Delegates unchanged. The listener is chosen once, so flags that change later do not
        // affect a listener that is already attached.
        return getVersionAccountClickListener(accountsRouter, bourseAccess);

    }

    /**
     * Choisit le click listener selon le premier droit d'accès accordé, sinon affiche un toast.
     */
    private View.OnClickListener getVersionAccountClickListener(final AccountRouterDisplayModel accountsRouter, final TradingAppInstalledChecker bourseAccess) {
        // For example, an account with both ROP access and life insurance detail access opens the
        // account detail screen, because later branches run only when every earlier flag is false.
        if (accountsRouter.getCanAccessRop()) {
            return new AccountDetailClickListener(accountsRouter.getAccountId());
        } else if (accountsRouter.getCanAccessAccountSpecifications()) {
            return new SpecificationClickListener(accountsRouter.getAccountId());
        } else if (accountsRouter.getCanAccessLifeInsuranceDetail()) {
            return new LifeInsuranceClickListener(accountsRouter.getAccountId());
        } else if (accountsRouter.getCanAccessTitreAccount()) {
            // Trading access does not use the account id; only the checker is kept for the click.
            return new BourseClickListener(bourseAccess);
        } else {
            return new View.OnClickListener() {
                @Override
                public void onClick( final View view ) {
                    Toast.makeText(view.getContext(), "feature non développée", Toast.LENGTH_SHORT).show();
                }
            };
        }
    }

    /**
     * Requires the view's context to be a BaseActivity, otherwise the cast throws
     * ClassCastException. The store redirection endpoint goes to that activity's version check.
     */
    public final void redirectToStore( final View view ) {
        ((BaseActivity) view.getContext()).checkAppVersion(ServiceEndpoint.C2_STORE_REDIRECTION);
    }

    /**
     * Same cast requirement as redirectToStore, with the app link endpoint instead.
     */
    public final void redirectToAppLink( final View view ) {
        ((BaseActivity) view.getContext()).checkAppVersion(ServiceEndpoint.C2_APPLINK_REDIRECT);
    }

    public class AccountDetailClickListener implements View.OnClickListener {
        public final String accountId;

        public AccountDetailClickListener( final String accountId ) {
            this.accountId = accountId;
        }

        @Override
        public void onClick( final View view ) {
            final Context context = view.getContext();
            context.startActivity(AccountActivity.intentForAccount(context, accountId));
        }
    }

    public class SpecificationClickListener implements View.OnClickListener {
        public final String specificationAccountId;

        public SpecificationClickListener( final String specificationAccountId ) {
            this.specificationAccountId = specificationAccountId;
        }

        @Override
        public void onClick( final View view ) {
            final Context context = view.getContext();
            context.startActivity(AccountNewSpecificationActivity.IntentLauncher.createIntent(context, specificationAccountId));
        }
    }

    public class LifeInsuranceClickListener implements View.OnClickListener {
        public final String contractId;

        public LifeInsuranceClickListener( final String contractId ) {
            this.contractId = contractId;
        }

        @Override
        public void onClick( final View view ) {
            final Context context = view.getContext();
            context.startActivity(LifeInsuranceActivity.intentFor(context, contractId));
        }
    }

    /**
     * Non-static inner class, so it keeps the factory that built it and calls that factory's
     * redirect methods.
     */
    public class BourseClickListener implements View.OnClickListener {
        public TradingAppInstalledChecker bourseAccess;

        public BourseClickListener(final TradingAppInstalledChecker bourseAccess) {
            this.bourseAccess = bourseAccess;
        }

        @Override
        public void onClick(View view) {
            // Checked on every click, so installing the trading app while the list is shown
            // switches the next click from the store to the app link.
            if (!bourseAccess.isTradingAppInstalled()) {
                redirectToStore(view);
            } else {
                redirectToAppLink(view);
            }
        }
    }
}
