/*
 * Three sections whose ordinals, in declaration order, are 0 to 2.
 */
package app.chat;

public enum ClientSection {
    Profile,
    Schedule,
    Geography
}
