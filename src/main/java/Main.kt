/*
 * Runs the game on a 400x600 canvas: a 10 ms timer steps and redraws the immutable Game, a 5 s
 * timer adds a ball, the mouse moves the racket, and the keys add a ball or toggle pause.
 */
import pt.isel.canvas.Canvas
import pt.isel.canvas.onFinish
import pt.isel.canvas.onStart

fun main() {
    onStart {
        val arena = Canvas(400, 600, 0)
        var game = game(arena.width, arena.height)
        var stop = false

        arena.onTimeProgress(10) {
            val g = if (stop) game else game.step()
            arena.draw(g)
            // Compares the stepped state with the previous one, before game is overwritten, so the
            // window closes one second after the last ball leaves.
            if (g.balls.isEmpty() && game.balls.isNotEmpty()) {
                arena.onTime(1000) {
                    arena.close()
                }
            }
            game = g
        }

        arena.onTimeProgress(5000) {
            if (!stop) {
                game = game.startBall()
            }
        }
        arena.onMouseMove { me ->
            game = game.moveRacket(me.x)
        }
        arena.onKeyPressed { ke ->
            if (ke.char == 'b') game = game.startBall()
            if (ke.char == 's') stop = !stop
        }
    }
    onFinish {
    }
}
