// Definição dos vários intervalos possíveis para o componente x da velocidade (slope)
val SLOPE_RANGE = -(NORMAL_SPEED + 2)..NORMAL_SPEED + 2


// Operações de acesso às coordenadas simples (x e y)
operator fun Position.plus(dx: Dx): Position = Position(x + dx.value, y)
/**
 * Shifts x by dx.value; y is unchanged.
 */
operator fun Position.minus(dx: Dx): Position = Position(x - dx.value, y)

// Operações de vetores simples (actualização de posição com velocidade)
operator fun Position.plus(vel: Velocity): Position = Position(x + vel.dx, y + vel.dy)

/**
 * Negates only dx, keeping dy; Game uses it for side-wall bounces.
 */
fun Velocity.reverseV(): Velocity = Velocity(-dx, dy)

// Reverte sentido com perturbação opcional da componente x
infix fun Velocity.reverseH(deltaSlope: Int = 0): Velocity =
    Velocity((dx + deltaSlope).limitBy(SLOPE_RANGE), -dy)
