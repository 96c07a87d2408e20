/*
 * A static block builds three f1.a_2 objects, each from one ScreenLambda variant with false and a
 * fixed int. It publishes them as shared constants that are created once when the class loads.
 */
package app.settings;

public abstract class SettingKeys {
    public static final f1.a_2 FIRST_KEY;
    public static final f1.a_2 SECOND_KEY;
    public static final f1.a_2 THIRD_KEY;

    static {
        f1.a_2 firstKey = new f1.a_2(ScreenLambda.firstVariant,false,1086735937);
        FIRST_KEY = firstKey;
        f1.a_2 secondKey = new f1.a_2(ScreenLambda.secondVariant,false,-638272004);
        SECOND_KEY = secondKey;
        f1.a_2 thirdKey = new f1.a_2(ScreenLambda.thirdVariant,false,1252460296);
        THIRD_KEY = thirdKey;
    }
}
