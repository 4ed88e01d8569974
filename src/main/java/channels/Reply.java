/*
 * Accepts one reply value of any type.
 */
package channels;

public interface Reply {
    void reply(Object reply);
}
