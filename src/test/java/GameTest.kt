/*
 * Each case derives new games from one shared 400-by-600 start, so the start must stay unchanged
 * between calls. stepOne builds a game holding a single ball, advances it one step and returns the
 * balls left. This lets every step case compare exact positions and velocities after one tick.
 */
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class GameTest {
    private val start = game(400, 600)

    // Balls after one step of a game holding only the given ball.
    private fun stepOne(x: Int, y: Int, dx: Int, dy: Int): List<Ball> =
        start.build(balls = listOf(ball(x, y, dx, dy))).step().balls

    private fun ball(x: Int, y: Int, dx: Int, dy: Int) = Ball(Position(x, y), Velocity(dx, dy))

    @Test
    fun `startBall adds a ball on the bottom edge flying up`() {
        // Position x and dx are only checked against ranges, so 50 rounds sample many starting
        // balls.
        repeat(50) {
            val balls = start.startBall().startBall().balls
            assertEquals(2, balls.size)
            balls.forEach {
                assertEquals(593, it.pos.y)
                assertTrue(it.pos.x in 7..393)
                assertEquals(-4, it.vel.dy)
                assertTrue(it.vel.dx in -6..6)
            }
        }
    }

    @Test
    fun `racket follows x and stops at the field's edges`() {
        assertEquals(Position(200, 550), start.racket.pos)
        assertEquals(Position(120, 550), start.moveRacket(120).racket.pos)
        // Clamping keeps x at least 45 from either side: -30 becomes 45, and 500 becomes 400 − 45
        // = 355.
        assertEquals(45, start.moveRacket(-30).racket.pos.x)
        assertEquals(355, start.moveRacket(500).racket.pos.x)
    }

    @Test
    fun `a ball moves by its velocity and bounces off the top and the side walls`() {
        assertEquals(listOf(ball(202, 296, 2, -4)), stepOne(200, 300, 2, -4))
        assertEquals(listOf(ball(101, 13, 1, 4)), stepOne(100, 9, 1, -4))
        // On a wall hit the component flips and is applied from the old spot: 395 + 3 would be
        // 398, so x becomes 395 − 3 = 392.
        assertEquals(listOf(ball(392, 304, -3, 4)), stepOne(395, 300, 3, 4))
        assertEquals(listOf(ball(8, 304, 3, 4)), stepOne(5, 300, -3, 4))
    }

    @Test
    fun `a falling ball bounces off the racket with dx changed by the zone it hits`() {
        assertEquals(listOf(ball(200, 536, 0, -4)), stepOne(200, 540, 0, 4))
        // After a racket hit, x moves by the new dx and y by the flipped dy: 162 − 3 = 159 and 540
        // − 4 = 536.
        assertEquals(listOf(ball(159, 536, -3, -4)), stepOne(162, 540, 0, 4))
        assertEquals(listOf(ball(171, 536, -1, -4)), stepOne(172, 540, 0, 4))
        assertEquals(listOf(ball(229, 536, 1, -4)), stepOne(228, 540, 0, 4))
        // +3 at the right tip would give 8: dx is held at 6.
        assertEquals(listOf(ball(241, 536, 6, -4)), stepOne(235, 540, 5, 4))
        // Past the racket's end (and its ball radius) the ball falls on.
        assertEquals(listOf(ball(260, 544, 0, 4)), stepOne(260, 540, 0, 4))
    }

    @Test
    fun `a ball going up passes through the racket`() {
        assertEquals(listOf(ball(200, 552, 0, -4)), stepOne(200, 556, 0, -4))
    }

    @Test
    fun `a ball wholly below the bottom edge is lost, one partly below stays`() {
        // 605 + 4 = 609 drops the ball, while 600 + 4 = 604 keeps it.
        assertEquals(emptyList(), stepOne(200, 605, 0, 4))
        assertEquals(listOf(ball(200, 604, 0, 4)), stepOne(200, 600, 0, 4))
    }
}
