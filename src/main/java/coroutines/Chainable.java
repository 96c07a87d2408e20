/*
 * Contract for objects that can produce a copy of themselves as another Chainable.
 */
package coroutines;

public interface Chainable {
    Chainable copy();
}
