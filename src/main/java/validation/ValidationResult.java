/*
 * Pairs a validity flag with a message string, immutable as a record.
 */
package validation;

public record ValidationResult(boolean isValid, String message) {
}
