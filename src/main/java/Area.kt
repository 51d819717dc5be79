/**
 * Field dimensions that bound ball movement and racket travel.
 */
data class Area(val width: Int, val height: Int)
