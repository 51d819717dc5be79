/**
 * A ball is a position plus a velocity; step moves it one tick, optionally with another velocity.
 */
const val BALL_RADIUS = 7
const val NORMAL_SPEED = 4


data class Ball(val pos: Position, val vel: Velocity)

fun Ball.step(vel: Velocity = this.vel): Ball = Ball(pos + vel, vel)
