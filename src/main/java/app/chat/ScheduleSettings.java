/*
 * Static f1.a_2 instances built from DialogButtonContent or ComposableSingletons members, each
 * with false and an int constant of its own.
 */
package app.chat;

public abstract class ScheduleSettings {
    public static final f1.a_2 scheduleEndKey = new f1.a_2(DialogButtonContent.DialogIntroItem, false, 1629688575);
    public static final f1.a_2 scheduleReminderKey = new f1.a_2(ComposableSingletons.hideKeyboardButton, false, -1552650574);
    public static final f1.a_2 scheduleRepeatKey = new f1.a_2(ComposableSingletons.messageEllipsis, false, 1897871953);
    public static final f1.a_2 scheduleStartKey = new f1.a_2(ComposableSingletons.backButtonD, false, -1791306781);
}
