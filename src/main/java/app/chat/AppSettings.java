/*
 * Gathers static f1.a_2 instances. Each one is built from a member of LabelContent,
 * DialogButtonContent or OutlinedButtonContent, the value false and an int constant of its own.
 * The abstract class has no other members, so it only holds these fields.
 */
package app.chat;

/**
 * Abstract, never instantiated here, and has no methods; it is used only through its static
 * fields.
 */
public abstract class AppSettings {
    /**
     * The fields are built in textual order on first use of this class, and reading
     * LabelContent.ACTION_TEXT first starts LabelContent's own initialization if it has not run
     * yet. Every field passes false as its second argument.
     */
    public static final f1.a_2 analyticsKey = new f1.a_2(LabelContent.ACTION_TEXT, false, 1473660733);
    public static final f1.a_2 backupKey = new f1.a_2(DialogButtonContent.RejectOutlinedButton, false, -1617983863);
    public static final f1.a_2 betaKey = new f1.a_2(LabelContent.MESSAGE_TEXT, false, -245106129);
    public static final f1.a_2 biometricKey = new f1.a_2(LabelContent.DATE_TEXT, false, 1525499522);
    public static final f1.a_2 cacheSizeKey = new f1.a_2(DialogButtonContent.OpenActPdfButton, false, -1321216779);
    public static final f1.a_2 crashReportKey = new f1.a_2(DialogButtonContent.OkTextButton, false, 1025191190);
    public static final f1.a_2 debugKey = new f1.a_2(DialogButtonContent.DismissTextButton, false, 537217272);
    public static final f1.a_2 densityKey = new f1.a_2(DialogButtonContent.PhotoBeforeButton, false, -1212330847);
    public static final f1.a_2 exportKey = new f1.a_2(DialogButtonContent.OnWayButton, false, 600927362);
    public static final f1.a_2 firstRunKey = new f1.a_2(DialogButtonContent.SaveCommentsButton, false, 1384955192);
    public static final f1.a_2 fontSizeKey = new f1.a_2(DialogButtonContent.AddRowButton, false, -458680518);
    public static final f1.a_2 importKey = new f1.a_2(DialogButtonContent.OnSiteButton, false, 1764508547);
    public static final f1.a_2 languageKey = new f1.a_2(DialogButtonContent.RouteTextButton, false, -1908373208);
    public static final f1.a_2 lastSyncKey = new f1.a_2(DialogButtonContent.PhotoAfterButton, false, -1523809128);
    public static final f1.a_2 logLevelKey = new f1.a_2(DialogButtonContent.HelpDispatcherButton, false, -1485992184);
    /**
     * A field's name does not say which content member it wraps, so check the first argument
     * before reusing a field for another purpose.
     */
    public static final f1.a_2 notificationsKey = new f1.a_2(LabelContent.NAME_TEXT, false, 1887039527);
    public static final f1.a_2 offlineKey = new f1.a_2(DialogButtonContent.FormActPdfButton, false, -123986702);
    public static final f1.a_2 resetKey = new f1.a_2(DialogButtonContent.FinishVisitButton, false, -1366877564);
    public static final f1.a_2 restoreKey = new f1.a_2(DialogButtonContent.AcceptButton, false, -1980376885);
    public static final f1.a_2 soundKey = new f1.a_2(LabelContent.COUNT_TEXT, false, 376906334);
    public static final f1.a_2 syncIntervalKey = new f1.a_2(DialogButtonContent.SaveChecklistButton, false, -1162900547);
    public static final f1.a_2 themeKey = new f1.a_2(LabelContent.BACK_BUTTON, false, -1362064819);
    public static final f1.a_2 tutorialKey = new f1.a_2(DialogButtonContent.SendTextButton, false, 1444990366);
    public static final f1.a_2 updateCheckKey = new f1.a_2(LabelContent.ESCALATION_TEXT, false, -1626961947);
    public static final f1.a_2 vibrationKey = new f1.a_2(LabelContent.CURRENCY_TEXT, false, -398189217);
    public static final f1.a_2 welcomeKey = new f1.a_2(DialogButtonContent.CloseTextButton, false, -340412896);
    public static final f1.a_2 wifiOnlyKey = new f1.a_2(DialogButtonContent.CompleteChecklistButton, false, 766985275);
    public static final f1.a_2 remindersKey = new f1.a_2(LabelContent.DESCRIPTION_TEXT, false, 101307487);
    /**
     * pinKey and autoLockKey are the only two fields built from OutlinedButtonContent members, so
     * using either one also starts that class's initialization.
     */
    public static final f1.a_2 pinKey = new f1.a_2(OutlinedButtonContent.sendButtonContent, false, -1653345728);
    public static final f1.a_2 autoLockKey = new f1.a_2(OutlinedButtonContent.suggestButtonContent, false, 680735163);
}
