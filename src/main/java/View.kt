/*
 * Draws the game on a canvas through Position-based wrappers over the canvas's coordinate drawing
 * calls. Each frame erases the canvas, then paints the racket, every ball and the ball count.
 */
import pt.isel.canvas.Canvas
import pt.isel.canvas.WHITE

fun Canvas.drawRect(pos: Position, width: Int, height: Int, color: Int, thickness: Int = 0) =
    this.drawRect(pos.x, pos.y, width, height, color, thickness)

fun Canvas.drawCircle(center: Position, radius: Int, color: Int, thickness: Int = 0) =
    this.drawCircle(center.x, center.y, radius, color, thickness)

const val OUTER_EDGE_COLOR = 0xFF2222
const val EDGE_COLOR =  0xFF6666

fun Canvas.draw(game: Game) {
    erase()
    draw(game.racket)
    game.balls.forEach { draw(it) }
    // The ball count is written near the bottom center, shifted a few pixels left.
    drawText(width / 2 - 4, height - 2, game.balls.size.toString(), WHITE)
}

fun Canvas.draw(ball: Ball) {
    drawCircle(ball.pos, BALL_RADIUS, 0x00FFFF)
}

fun Canvas.draw(racket: Racket) {
    val p = racket.pos - RACKET_HALF.dx
    drawRect(p, RACKET_WIDTH, RACKET_HEIGHT, WHITE)
    drawRect(p, RACKET_EDGE, RACKET_HEIGHT / 2, EDGE_COLOR)
    drawRect(racket.pos + (RACKET_HALF - RACKET_EDGE).dx, RACKET_EDGE, RACKET_HEIGHT / 2, EDGE_COLOR)
    // The outer edge strips are drawn after the edge strips, so they paint over them wherever the
    // two overlap.
    drawRect(p, RACKET_OUTER_EDGE, RACKET_HEIGHT / 2, OUTER_EDGE_COLOR)
    drawRect(racket.pos + (RACKET_HALF - RACKET_OUTER_EDGE).dx, RACKET_OUTER_EDGE, RACKET_HEIGHT / 2, OUTER_EDGE_COLOR)
}
