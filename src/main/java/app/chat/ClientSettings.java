/*
 * Holds static f1.a_2 instances, each built from a DialogButtonContent or ComposableSingletons
 * member, false and an int constant of its own.
 */
package app.chat;

public abstract class ClientSettings {
    /**
     * Fields are built in textual order when this class is first used, and each first argument
     * read starts its owner class's initialization if that has not run yet. What a field wraps is
     * given by its first argument, not by its name.
     */
    public static final f1.a_2 clientAddressKey = new f1.a_2(DialogButtonContent.SpacerItemBottom24, false, -1619477204);
    public static final f1.a_2 clientCreatedKey = new f1.a_2(ComposableSingletons.priceLabel, false, 814940475);
    public static final f1.a_2 clientEmailKey = new f1.a_2(DialogButtonContent.SpacerItemTop4, false, -1930491325);
    public static final f1.a_2 clientIdKey = new f1.a_2(ComposableSingletons.servicesAndPrices, false, -2031920273);
    public static final f1.a_2 clientNameKey = new f1.a_2(ComposableSingletons.backIconC, false, 1152525424);
    public static final f1.a_2 clientNotesKey = new f1.a_2(DialogButtonContent.SaveTextButton, false, -958995220);
    public static final f1.a_2 clientPhoneKey = new f1.a_2(ComposableSingletons.addButton, false, 1243708801);
    public static final f1.a_2 clientStatusKey = new f1.a_2(ComposableSingletons.nameLabel, false, -1055931900);
    public static final f1.a_2 clientTagKey = new f1.a_2(DialogButtonContent.CancelDialogButton, false, -1775042450);
    public static final f1.a_2 clientTypeKey = new f1.a_2(ComposableSingletons.slugLatinLabel, false, 452667743);
    public static final f1.a_2 clientUpdatedKey = new f1.a_2(ComposableSingletons.sortOrderTitle, false, -250026756);
}
