/*
 * The three opacity outcomes a resolver can return: unchanged, translucent or opaque.
 */
package image.transform

internal enum class PixelOpacity {
    UNCHANGED, TRANSLUCENT, OPAQUE
}
