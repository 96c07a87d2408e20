/*
 * Holds one a_2 value, built at class initialization from DialogButtonContent.DoneButton with
 * false and a fixed int.
 */
package app.about;

import f1.a_2;

public abstract class SessionKeys {
    public static final a_2 doneButtonLambda;

    static {
        DialogButtonContent button = DialogButtonContent.DoneButton;
        doneButtonLambda = new a_2(button, false, 300797737);
    }
}
