/*
 * Checked exception type that carries no fields or message of its own.
 */
package easypay.utils;

public class LogNotPrintedException extends Exception {
}
