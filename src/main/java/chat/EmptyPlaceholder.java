/*
 * Final class with no fields or methods; its instances carry no state.
 */
package chat;

public final class EmptyPlaceholder {
}
