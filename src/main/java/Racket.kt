/**
 * Racket centred on pos.x at a fixed height: moveTo clamps it inside the field, face gives the x
 * range counted as a hit, and reflect bounces the ball with extra slope near the ends.
 */
data class Racket(val pos: Position)

const val RACKET_WIDTH = 90
const val RACKET_HALF = RACKET_WIDTH / 2
const val RACKET_EDGE = 25
const val RACKET_OUTER_EDGE = 10
const val RACKET_HEIGHT = 10
const val RACKET_Y = 50

fun racket(arena: Area) =
    Racket(Position(arena.width / 2, arena.height - RACKET_Y))

fun Racket.moveTo(x: Int, arenaWidth: Int): Racket {
    // Clamping to half a width from each wall keeps the racket inside; width 400 allows centres
    // 45..355.
    val newX = x.limitBy(RACKET_HALF .. arenaWidth - RACKET_HALF)
    return if (newX == pos.x) this else Racket(Position(newX,pos.y))
}

fun Racket.reflect(x: Int, vel: Velocity): Velocity {
    val delta = when {
        // The outer 10 px bands are checked first (±3), then the 25 px edges (±1); with centre
        // 200, x=170 gives -1.
        x < pos.x - RACKET_HALF + RACKET_OUTER_EDGE -> -3
        x > pos.x + RACKET_HALF - RACKET_OUTER_EDGE -> 3
        x < pos.x - RACKET_HALF + RACKET_EDGE -> -1
        x > pos.x + RACKET_HALF - RACKET_EDGE -> 1
        else -> 0
    }
    return vel reverseH delta
}

fun Racket.face(delta: Int): IntRange =
    pos.x - RACKET_HALF - delta .. pos.x + RACKET_HALF + delta
