/*
 * Holds ten static f1.a_2 values, five built from ScreenLambda members and five from
 * ButtonLabelLambda members, each with false and its own integer literal, all created once at
 * class initialization.
 */
package app.device.ui;

public abstract class RegenPrefKeys {
    /**
     * Reading any entry first initializes this class, which in turn initializes ScreenLambda and
     * ButtonLabelLambda if they are not yet initialized.
     */
    public static final f1.a_2 entry1 = new f1.a_2(ScreenLambda.backButtonLabel3, false, 660179611);
    public static final f1.a_2 entry2 = new f1.a_2(ButtonLabelLambda.retryOutlinedButton, false, 1603119736);
    public static final f1.a_2 entry3 = new f1.a_2(ScreenLambda.nameLabel, false, -1219968843);
    public static final f1.a_2 entry4 = new f1.a_2(ScreenLambda.minLabel, false, 2079827436);
    public static final f1.a_2 entry5 = new f1.a_2(ButtonLabelLambda.deleteOutlinedButton, false, -1867787132);
    public static final f1.a_2 entry6 = new f1.a_2(ButtonLabelLambda.addStageOutlinedButton, false, 1022089718);
    public static final f1.a_2 entry7 = new f1.a_2(ButtonLabelLambda.saveTextButton, false, 601039228);
    public static final f1.a_2 entry8 = new f1.a_2(ButtonLabelLambda.resetTextButton, false, 724320894);
    public static final f1.a_2 entry9 = new f1.a_2(ScreenLambda.saveChangesDialog2, false, -1449082493);
    public static final f1.a_2 entry10 = new f1.a_2(ScreenLambda.regenSettingsDialog2, false, 760041988);
}
