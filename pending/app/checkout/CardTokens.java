/*
 * Builds twenty-one a_2 values once, when the class is first initialized. Each comes from one
 * member of OrderComposables or ShopScreenLambda, paired with false and a fixed integer literal.
 * Callers read the fields directly, with no methods in between.
 */
package app.checkout;

import f1.a_2;

public abstract class CardTokens {
    public static final a_2 commentLabel;
    public static final a_2 codeLabel;
    public static final a_2 cancelOrder;
    public static final a_2 applyButton;
    public static final a_2 closeButton;
    public static final a_2 addButton;
    public static final a_2 resetButton;
    public static final a_2 courierCommentLabel;
    public static final a_2 saveChanges;
    public static final a_2 repeatText;
    public static final a_2 newAddressLabel;
    public static final a_2 addressLabel;
    public static final a_2 contactNameLabel;
    public static final a_2 phoneLabel;
    public static final a_2 saveButton;
    public static final a_2 cancelDialog;
    public static final a_2 newRecipientLabel;
    public static final a_2 nameSurnameLabel;
    public static final a_2 sampleNameLabel;
    public static final a_2 phoneNumberLabel;
    public static final a_2 phonePrefixLabel;

    static {
        // Reading each source member here initializes OrderComposables and ShopScreenLambda first
        // if they are not yet initialized. A source that is still null at that moment stays null
        // in its final field for good.
        commentLabel = new a_2(OrderComposables.commentLabel, false, -1987981972);
        codeLabel = new a_2(OrderComposables.codeLabel, false, -824396577);
        cancelOrder = new a_2(ShopScreenLambda.cancelOrder, false, -2024683272);
        applyButton = new a_2(ShopScreenLambda.applyButton, false, -1027136795);
        closeButton = new a_2(ShopScreenLambda.closeButton, false, -534114567);
        // addButton and closeButton here draw on ShopScreenLambda, while SheetTokens.addButton and
        // TabTokens.closeButton draw on ShopActionIcons, so same-named fields in different holders
        // are not interchangeable.
        addButton = new a_2(ShopScreenLambda.addButton, false, -449303006);
        resetButton = new a_2(ShopScreenLambda.resetButton, false, 589275682);
        courierCommentLabel = new a_2(OrderComposables.courierCommentLabel, false, -11137136);
        saveChanges = new a_2(ShopScreenLambda.saveChanges, false, -1473096991);
        // Wraps ShopScreenLambda.repeatLabel, not ShopScreenLambda.repeatText, which
        // ButtonTokens.repeatText wraps, so the two repeatText fields hold different sources.
        repeatText = new a_2(ShopScreenLambda.repeatLabel, false, 2115273699);
        newAddressLabel = new a_2(OrderComposables.newAddressLabel, false, 1149479656);
        addressLabel = new a_2(OrderComposables.addressLabel, false, 380662265);
        contactNameLabel = new a_2(OrderComposables.contactNameLabel, false, 2139263088);
        phoneLabel = new a_2(OrderComposables.phoneLabel, false, 1571290865);
        saveButton = new a_2(ShopScreenLambda.saveButton, false, -1608036539);
        cancelDialog = new a_2(ShopScreenLambda.cancelDialog, false, -2042542137);
        newRecipientLabel = new a_2(OrderComposables.newRecipientLabel, false, 1837285772);
        nameSurnameLabel = new a_2(OrderComposables.nameSurnameLabel, false, 1738147933);
        sampleNameLabel = new a_2(OrderComposables.sampleNameLabel, false, -1655751428);
        phoneNumberLabel = new a_2(OrderComposables.phoneNumberLabel, false, -463575788);
        phonePrefixLabel = new a_2(OrderComposables.phonePrefixLabel, false, -2120684045);
    }
}
