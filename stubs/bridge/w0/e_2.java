// w0.e_2 = androidx.compose.material3.tokens.DialogTokens (compiled form): a = the object's instance.
package w0;

public final class e_2 {
    private e_2() {}

    public static final androidx.compose.material3.tokens.DialogTokens a = androidx.compose.material3.tokens.DialogTokens.INSTANCE;
}
