/*
 * Holds three static f1.a_2 values built from ScreenLambda and WifiScreens members, each with
 * false and a fixed integer.
 */
package app.device.ui;

public abstract class SaltPrefKeys {
    public static final f1.a_2 entry1 = new f1.a_2(ScreenLambda.iconButtonContent, false, -1740616402);
    public static final f1.a_2 entry2 = new f1.a_2(ScreenLambda.notificationEmojiText, false, -303389805);
    public static final f1.a_2 entry3 = new f1.a_2(WifiScreens.spacerLarge, false, -1083214105);
}
