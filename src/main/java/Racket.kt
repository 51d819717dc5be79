/**
 * Ball hits are tested against pos.y only while the ball moves down.
 */
data class Racket(val pos: Position)
