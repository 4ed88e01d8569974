/*
 * Single-value enum, usable where a result carries no information.
 */
package base;

public enum Unit {
    INSTANCE
}
