/*
 * Holds seven static f1.a_2 values, six built from ButtonLabelLambda members and one from
 * WifiScreens, each with false and a fixed integer.
 */
package app.device.ui;

public abstract class TimerPrefKeys {
    /**
     * Created once during class initialization in the order written, and referencing any entry
     * initializes WifiScreens and ButtonLabelLambda first if needed.
     */
    public static final f1.a_2 entry1 = new f1.a_2(WifiScreens.backButtonWithWidth, false, 1608193089);
    public static final f1.a_2 entry2 = new f1.a_2(ButtonLabelLambda.closeTextButtonAlt, false, 153021153);
    public static final f1.a_2 entry3 = new f1.a_2(ButtonLabelLambda.retryTextButtonAlt, false, -1414700617);
    public static final f1.a_2 entry4 = new f1.a_2(ButtonLabelLambda.okButton, false, 1315126766);
    public static final f1.a_2 entry5 = new f1.a_2(ButtonLabelLambda.cancelOutlinedButton, false, -1045106190);
    public static final f1.a_2 entry6 = new f1.a_2(ButtonLabelLambda.okButtonAlt, false, 1919113157);
    public static final f1.a_2 entry7 = new f1.a_2(ButtonLabelLambda.cancelOutlinedButtonAlt, false, 439810249);
}
