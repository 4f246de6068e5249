/*
 * Serves the user's transfer beneficiaries from fixed in-memory data, choosing the outcome from
 * the profile identifier read through the SessionStore. Identifiers beginning with eight nines get
 * an empty list. The exact ten-eights identifier, and any other identifier beginning with seven
 * eights, raise a BusinessRuleException. Every other identifier receives the same seven-entry
 * sample list. clearCache has nothing to reset, because the session store is the only state held.
 */
package fr.lorveto.transfer.shared.beneficiary.repository;

import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.shared.entity.currencies.Currency;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.shared.common.domain.ActivationChannel;
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus;
import fr.lorveto.transfer.shared.common.domain.FeeType;
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary;
import fr.lorveto.transfer.shared.common.domain.TransferType;
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class BeneficiaryRepositoryImpl implements BeneficiaryRepository {
    public final SessionStore session;

    @Override
    public void clearCache() {
    }

    public BeneficiaryRepositoryImpl(SessionStore sessionStore) {
        this.session = sessionStore;
    }

    @Override
    @NotNull
    public UserTransferBeneficiaries loadBeneficiaries() throws BnpNetworkException, SessionStore.SessionException {
        // Holds the error code derived from the identifier's digits in the seven-eights branch.
        int parseInt;
        // If the profile or its identifier is null, this line throws NullPointerException before
        // any branch is chosen.
        String identifier = this.session.getProfile().getIdentifier();
        // Special identifiers select an empty list or a simulated business error
        if (identifier.startsWith("99999999")) {
            return new UserTransferBeneficiaries(false, false, false, "", "device", "firstname", true, Collections.emptyList());
        }
        // The exact match must be tested before the startsWith("8888888") branch, because this
        // identifier also begins with seven eights and would otherwise be parsed into a code.
        if (identifier.equals("8888888888")) {
            throw new BusinessRuleException(1, "Goal error message", "listerBeneficiaires", true);
        } else if (identifier.startsWith("8888888")) {
            // The digits from index 8 onward become the code and index 7 is skipped. For example,
            // "8888888X15" gives substring "15" and, because charAt(8) is '1', the code -15, while
            // "8888888042" gives 42. An identifier of 8 characters or fewer makes substring or
            // parseInt throw, and non-digits or values beyond int range make parseInt throw
            // NumberFormatException.
            String substring = identifier.substring(8);
            int parseInt2 = Integer.parseInt(substring);
            // The sign comes from the same digit that starts the parsed number, so a leading 1
            // both counts toward the value and makes the code negative.
            if (identifier.charAt(8) == '1') {
                parseInt = parseInt2 * -1;
            } else {
                parseInt = parseInt2;
            }
            // This branch uses the three-argument constructor, while the exact-match branch passes
            // a fourth argument, true.
            throw new BusinessRuleException(parseInt, "message refr\u00e9", "listerBeneficiaires");
        } else {
            // The seven sample beneficiaries share the id, IBAN, BIC, euro currency, SEPA type and
            // UNKNOWN fee. They differ in name, status and activation channel, covering the
            // ACTIVATED, PENDING, TEMPORISED and BLOCKED states.
            ArrayList<TransferBeneficiary> arrayList = new ArrayList<>();
            TransferBeneficiary.Companion companion = TransferBeneficiary.Companion;
            arrayList.add(new TransferBeneficiary("John Doe", "id", "FR761234123412341234123", "bic", BeneficiaryStatus.ACTIVATED, TransferType.SEPA, FeeType.UNKNOWN, Currency.Companion.getEuro(), "address", "bank name", "bank address", ActivationChannel.TextMessage));
            arrayList.add(new TransferBeneficiary("Jean-Roger Doe", "id", "FR761234123412341234123", "bic", BeneficiaryStatus.PENDING, TransferType.SEPA, FeeType.UNKNOWN, Currency.Companion.getEuro(), "address", "bank name", "bank address", ActivationChannel.MailPost));
            arrayList.add(new TransferBeneficiary("John", "id", "FR761234123412341234123", "bic", BeneficiaryStatus.ACTIVATED, TransferType.SEPA, FeeType.UNKNOWN, Currency.Companion.getEuro(), "address", "bank name", "bank address", ActivationChannel.KeyPass));
            arrayList.add(new TransferBeneficiary("Jean-Roger Doe Bank Perso", "id", "FR761234123412341234123", "bic", BeneficiaryStatus.ACTIVATED, TransferType.SEPA, FeeType.UNKNOWN, Currency.Companion.getEuro(), "address", "bank name", "bank address", ActivationChannel.TextMessage));
            arrayList.add(new TransferBeneficiary("Angry Chuck", "id", "FR761234123412341234123", "bic", BeneficiaryStatus.TEMPORISED, TransferType.SEPA, FeeType.UNKNOWN, Currency.Companion.getEuro(), "address", "bank name", "bank address", ActivationChannel.MailPost));
            arrayList.add(new TransferBeneficiary("Angry Red", "id", "FR761234123412341234123", "bic", BeneficiaryStatus.BLOCKED, TransferType.SEPA, FeeType.UNKNOWN, Currency.Companion.getEuro(), "address", "bank name", "bank address", ActivationChannel.KeyPass));
            BeneficiaryStatus status = BeneficiaryStatus.ACTIVATED;
            TransferType transferType = TransferType.SEPA;
            FeeType feeType = FeeType.UNKNOWN;
            Currency.Companion companion2 = Currency.Companion;
            // Built from the locals above, this last entry is an ACTIVATED, TextMessage
            // beneficiary named "P" with the same other values as the rest.
            arrayList.add(new TransferBeneficiary("P", "id", "FR761234123412341234123", "bic", status, transferType, feeType, companion2.getEuro(), "address", "bank name", "bank address", ActivationChannel.TextMessage));
            // Apart from the list, the header fields match those returned for the empty-list
            // identifiers.
            return new UserTransferBeneficiaries(false, false, false, "", "device", "firstname", true, arrayList);
        }
    }
}
