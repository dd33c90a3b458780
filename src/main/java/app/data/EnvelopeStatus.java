/*
 * Empty final class with no state and no methods.
 */
package app.data;

public final class EnvelopeStatus {
}
