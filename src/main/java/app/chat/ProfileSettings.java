/*
 * Static f1.a_2 instances built from ComposableSingletons or DialogButtonContent members, each
 * with false and an int constant of its own.
 */
package app.chat;

public abstract class ProfileSettings {
    public static final f1.a_2 profileEmailKey = new f1.a_2(ComposableSingletons.backButtonB, false, 977071674);
    public static final f1.a_2 profileNameKey = new f1.a_2(ComposableSingletons.myClients, false, 2083547724);
    public static final f1.a_2 profilePhotoKey = new f1.a_2(ComposableSingletons.backButtonA, false, 552251021);
    public static final f1.a_2 profileStatusKey = new f1.a_2(DialogButtonContent.SpacerItem12, false, -2073571276);
}
