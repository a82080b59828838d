package unnamed;

/**
 * Base of CallStateProbe; it has no members of its own.
 */
public abstract class CallStateBase {
}
