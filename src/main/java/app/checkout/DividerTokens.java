/*
 * Builds one a_2 value once at class initialization from ShopScreenLambda.addToCart.
 */
package app.checkout;

import f1.a_2;

public abstract class DividerTokens {
    public static final a_2 addToCart;

    static {
        addToCart = new a_2(ShopScreenLambda.addToCart, false, 1771190941);
    }
}
