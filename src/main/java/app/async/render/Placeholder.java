/*
 * Declares an empty class with no fields or methods.
 */
package app.async.render;

public class Placeholder {
}
