/*
 * Empty final class: a type with no fields, methods or behaviour.
 */
package app.data;

public final class EnvelopeEntry {
}
