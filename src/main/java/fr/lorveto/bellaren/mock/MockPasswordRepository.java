/*
 * Simulates a password change whose outcome is picked by the new password itself.
 * requestPasswordChange maps a set of fixed twelve-digit passwords to response codes and wraps the
 * chosen code in a PasswordChangeResponse. Nothing is stored.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.authentication.entity.password.PasswordChangeConfiguration;
import fr.lorveto.authentication.entity.password.PasswordChangeResponse;
import fr.lorveto.core.repository.PasswordChangeRepository;
import fr.lorveto.shared.network.exception.BnpNetworkException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock password change repository
 */
public class MockPasswordRepository implements PasswordChangeRepository {

    @NotNull
    @Override
    public PasswordChangeResponse requestPasswordChange(
            @NotNull final PasswordChangeConfiguration aConfiguration) throws BnpNetworkException {
        String code;

        // Matching is exact. For example, 020202020202 gives 13 and 010101010101 gives 0, while
        // any other password, including near misses, gives 1.
        switch (aConfiguration.getNewPassword()) {

            case "020202020202":
                code = "13";
                break;
            case "030303030303":
                code = "14";
                break;
            case "040404040404":
                code = "2";
                break;
            case "050505050505":
                code = "11";
                break;
            case "060606060606":
                code = "12";
                break;
            case "070707070707":
                code = "3";
                break;
            case "080808080808":
                code = "4";
                break;
            case "090909090909":
                code = "15";
                break;
            case "010101010101":
                code = "0";
                break;
            default:
                code = "1";
                break;
        }

        // The code is handed over as a string, not a number.
        return new PasswordChangeResponse(code);

    }

}
