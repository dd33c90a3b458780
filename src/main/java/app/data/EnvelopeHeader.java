/*
 * Empty final class that declares a type and holds nothing.
 */
package app.data;

public final class EnvelopeHeader {
}
