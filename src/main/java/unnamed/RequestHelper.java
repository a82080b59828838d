package unnamed;

/**
 * Carried along with a Truecaller verification request so it can be sent again; TrueVerificationRequest
 * calls none of its members.
 */
public interface RequestHelper {
}
