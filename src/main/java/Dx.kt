/**
 * Horizontal-only offset: adding or subtracting a Dx never changes y.
 */
data class Dx(val value: Int)
