/*
 * Holds two static f1.a_2 values, each built from a label member, false and a fixed integer.
 */
package app.device.ui;

public abstract class MqttConfigKeys {
    public static final f1.a_2 entry1 = new f1.a_2(ButtonLabelLambda.readyTextButtonAlt, false, 1759473026);
    public static final f1.a_2 entry2 = new f1.a_2(ScreenLambda.solventSpendText, false, -776678245);
}
