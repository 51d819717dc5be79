/**
 * Wraps a horizontal offset so a Position can be shifted along x only.
 */
data class Dx(val value: Int)

val Int.dx: Dx get() = Dx(this)
