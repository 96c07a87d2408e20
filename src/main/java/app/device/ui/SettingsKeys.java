/*
 * Holds thirty-one static f1.a_2 values: sixteen built from ButtonComposables members, thirteen
 * from WifiScreens and two from ButtonLabelLambda. Every entry passes false as the second argument
 * and its own integer literal as the third. All of them are created together when the class is
 * initialized, in the order written.
 */
package app.device.ui;

public abstract class SettingsKeys {
    /**
     * Initializing this class reads every source field below, so ButtonLabelLambda,
     * ButtonComposables and WifiScreens are initialized first if they are not already.
     */
    public static final f1.a_2 setting1 = new f1.a_2(ButtonLabelLambda.cancelTextButtonThird, false, -968642401);
    public static final f1.a_2 setting2 = new f1.a_2(ButtonComposables.backButton, false, -1946999151);
    public static final f1.a_2 setting3 = new f1.a_2(ButtonComposables.cancelTextButton4, false, 442163746);
    /**
     * Entries are paired with source fields one by one, not by suffix: setting4 takes nextButton4
     * while setting15 takes nextButton.
     */
    public static final f1.a_2 setting4 = new f1.a_2(ButtonComposables.nextButton4, false, -309372502);
    public static final f1.a_2 setting5 = new f1.a_2(WifiScreens.weightLabel, false, 629732013);
    public static final f1.a_2 setting6 = new f1.a_2(ButtonComposables.closeTextButton, false, -485247426);
    public static final f1.a_2 setting7 = new f1.a_2(ButtonComposables.nextButton5, false, 271247443);
    public static final f1.a_2 setting8 = new f1.a_2(WifiScreens.sackCountLabel, false, 428744276);
    public static final f1.a_2 setting9 = new f1.a_2(ButtonComposables.closeTextButton2, false, -575822992);
    public static final f1.a_2 setting10 = new f1.a_2(WifiScreens.saltTankVolumeLabel, false, -132098807);
    public static final f1.a_2 setting11 = new f1.a_2(ButtonLabelLambda.readyTextButtonDefault, false, -627803417);
    public static final f1.a_2 setting12 = new f1.a_2(ButtonComposables.cancelTextButton, false, -525716187);
    public static final f1.a_2 setting13 = new f1.a_2(WifiScreens.saltAmountLabel, false, 589376064);
    public static final f1.a_2 setting14 = new f1.a_2(WifiScreens.kilogramLabel, false, 2107130575);
    public static final f1.a_2 setting15 = new f1.a_2(ButtonComposables.nextButton, false, 451082922);
    public static final f1.a_2 setting16 = new f1.a_2(WifiScreens.decrementButton, false, 1039324003);
    public static final f1.a_2 setting17 = new f1.a_2(WifiScreens.incrementButton, false, -510490356);
    public static final f1.a_2 setting18 = new f1.a_2(ButtonComposables.doneTextButton, false, 299178802);
    public static final f1.a_2 setting19 = new f1.a_2(ButtonComposables.cancelTextButton2, false, 1162948916);
    public static final f1.a_2 setting20 = new f1.a_2(WifiScreens.waterVolumeLabel, false, -1140304711);
    public static final f1.a_2 setting21 = new f1.a_2(ButtonComposables.nextButton2, false, -825369800);
    public static final f1.a_2 setting22 = new f1.a_2(ButtonComposables.doneTextButton2, false, 1634778327);
    public static final f1.a_2 setting23 = new f1.a_2(ButtonComposables.cancelTextButton3, false, 1042692757);
    public static final f1.a_2 setting24 = new f1.a_2(WifiScreens.pressureLabel, false, -325420944);
    public static final f1.a_2 setting25 = new f1.a_2(WifiScreens.barLabel, false, 852737653);
    public static final f1.a_2 setting26 = new f1.a_2(ButtonComposables.addStageOutlinedButton, false, -1211627803);
    public static final f1.a_2 setting27 = new f1.a_2(WifiScreens.decrementButtonAlt, false, 17814371);
    public static final f1.a_2 setting28 = new f1.a_2(WifiScreens.incrementButtonAlt, false, 1942431322);
    public static final f1.a_2 setting29 = new f1.a_2(ButtonComposables.nextButton3, false, 1494918967);
    public static final f1.a_2 setting30 = new f1.a_2(WifiScreens.addressLabel, false, 924174502);
    public static final f1.a_2 setting31 = new f1.a_2(ButtonComposables.finishButton, false, 578600208);
}
