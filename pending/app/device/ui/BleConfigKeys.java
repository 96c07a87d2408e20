/*
 * Holds two static f1.a_2 values, each built from a label member, false and a fixed integer.
 */
package app.device.ui;

public abstract class BleConfigKeys {
    public static final f1.a_2 entry1 = new f1.a_2(ButtonLabelLambda.readyTextButton, false, 1012248280);
    public static final f1.a_2 entry2 = new f1.a_2(ScreenLambda.backButtonLabel4, false, 188324455);
}
