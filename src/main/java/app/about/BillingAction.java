/*
 * Lists three billing operations, in ordinal order Cancel, Unbind, Refund.
 */
package app.about;

public enum BillingAction {
    Cancel,
    Unbind,
    Refund
}
