/*
 * Supplies one shared ValueVerifiers instance for schemas to reference.
 */
package app.settings;

/**
 * The verifier that a schema names for its checked values.
 */
public final class ValueVerifiers {
    public static final ValueVerifiers VERIFIER = new ValueVerifiers();
}
