// Definição dos conceitos básicos
data class Position(val x: Int, val y: Int)
