/*
 * Holds three static f1.a_2 values built from ButtonLabelLambda and WifiScreens members, each with
 * false and a fixed integer.
 */
package app.device.ui;

public abstract class PercentPrefKeys {
    public static final f1.a_2 entry1 = new f1.a_2(ButtonLabelLambda.retryTextButton, false, 780695908);
    public static final f1.a_2 entry2 = new f1.a_2(WifiScreens.backButtonWithIcon, false, -2030033959);
    public static final f1.a_2 entry3 = new f1.a_2(ButtonLabelLambda.closeTextButton, false, -867768007);
}
