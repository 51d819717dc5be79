// Model do jogo
data class Game(val area: Area, val balls: List<Ball>, val racket: Racket)

fun Game.build(balls: List<Ball> = this.balls, racket: Racket = this.racket): Game =
    Game(area, balls, racket)

fun game(width: Int, height: Int): Game {
    val zone = Area(width, height)
    return Game(zone, emptyList(), racket(zone))
}

fun Game.startBall(): Game {
    val pos = Position(
        (BALL_RADIUS..area.width - BALL_RADIUS).random(),
        area.height - BALL_RADIUS,
    )
    // SLOPE_RANGE is -6..6 here; dy of -4 launches the ball upward.
    val vel = Velocity(SLOPE_RANGE.random(), -NORMAL_SPEED)
    return build(balls = balls + Ball(pos, vel))
}

fun Game.moveRacket(x: Int): Game = build(racket = racket.moveTo(x, area.width))

fun Game.step(): Game {
    var g = this
    for (ball in balls) {
        g = g.ballStep(ball)
    }
    return g
}

private fun Game.ballStep(old: Ball): Game {
    val ball = old.step()
    // Deteta se bola saiu do campo de jogo, para nunca mais voltar ao jogo
    if (ball.pos.y - BALL_RADIUS > area.height) {
        // A ball is dropped only once it is fully below the bottom edge.
        return build(balls = balls - old)
    }
    // Deteta se bola chocou o topo do campo de jogo
    if (ball.pos.y - BALL_RADIUS < 0) {
        // The bounce replays the tick from the old position with the new velocity.
        return build(balls = balls - old + old.step(old.vel.reverseH()))
    }
    // Deteta se bola chocou nos rebordos laterais do campo de jogo
    if (ball.pos.x + BALL_RADIUS > area.width || ball.pos.x - BALL_RADIUS < 0) {
        return build(balls = (balls - old) + old.step(old.vel.reverseV()))
    }
    // Deteta se bola chocou com a raquete
    if (old.vel.dy > 0) {
        val delta = ball.pos.y + BALL_RADIUS - racket.pos.y
        if (delta in 0..RACKET_HEIGHT && ball.pos.x in racket.face(BALL_RADIUS)) {
            return build(balls = balls - old + old.step(racket.reflect(ball.pos.x, old.vel)))
        }
    }
    // Remove-then-append moves this ball to the list's end.
    return build(balls = (balls - old) + ball)
}
