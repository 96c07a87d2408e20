/*
 * Lists four screens, whose ordinals run from 0 to 3 in the declared order.
 */
package app.auth;

public enum Screen {
    SPLASH,
    PIN,
    AUTH,
    MAIN;

    Screen() {
    }
}
