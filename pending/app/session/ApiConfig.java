/*
 * Declares one constant, a shared ApiConfigCompanion instance exposed as Companion.
 */
package app.session;

public interface ApiConfig {
    ApiConfigCompanion Companion = ApiConfigCompanion.INSTANCE;

}
