/**
 * Holds a velocity as separate integer horizontal and vertical components.
 */
data class Velocity(val dx: Int, val dy: Int)
