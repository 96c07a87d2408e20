/*
 * One static f1.a_2 built from LabelContent.UPDATE_TEXT and false.
 */
package app.chat;

public abstract class SyncSettings {
    public static final f1.a_2 defaultTabKey = new f1.a_2(LabelContent.UPDATE_TEXT, false, -1771049031);
}
