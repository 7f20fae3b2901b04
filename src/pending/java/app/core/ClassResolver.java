/*
 * Pairs a supports check with describe, which yields a ClassDescriptor for a class.
 */
package app.core;

public interface ClassResolver {

    boolean supports(Class<?> type);

    ClassDescriptor describe(Class<?> type);

}
