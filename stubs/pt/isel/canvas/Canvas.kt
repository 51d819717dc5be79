/*
 * Stand-in for the pt.isel.canvas teaching library, which no registry serves. It holds only the
 * members that this game calls, drawn with Swing and AWT from the JDK.
 */
package pt.isel.canvas

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.event.KeyAdapter
import java.awt.event.MouseAdapter
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.awt.image.BufferedImage
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities
import javax.swing.Timer
import kotlin.system.exitProcess

const val WHITE = 0xFFFFFF

class MouseEvent(val x: Int)

class KeyEvent(val char: Char)

private val openCanvases = mutableSetOf<Canvas>()
private var finish: () -> Unit = {}

/** Runs the block on Swing's event thread, where every handler and drawing runs too. */
fun onStart(block: () -> Unit) = SwingUtilities.invokeLater(block)

/** The block runs when the last canvas closes; then the program ends. */
fun onFinish(block: () -> Unit) {
    finish = block
}

class Canvas(val width: Int, val height: Int, private val background: Int) {
    private val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    private val pen = image.createGraphics()
    private val timers = mutableListOf<Timer>()
    private val panel = object : JPanel() {
        override fun paintComponent(g: Graphics) {
            g.drawImage(image, 0, 0, null)
        }
    }
    private val frame = JFrame()

    init {
        panel.preferredSize = Dimension(width, height)
        panel.isFocusable = true
        panel.addMouseListener(object : MouseAdapter() {
            override fun mousePressed(e: java.awt.event.MouseEvent) {
                panel.requestFocusInWindow()
            }
        })
        frame.defaultCloseOperation = JFrame.DO_NOTHING_ON_CLOSE
        frame.addWindowListener(object : WindowAdapter() {
            override fun windowClosing(e: WindowEvent) = close()
        })
        frame.isResizable = false
        frame.add(panel)
        frame.pack()
        frame.setLocationRelativeTo(null)
        openCanvases += this
        erase()
        frame.isVisible = true
        panel.requestFocusInWindow()
    }

    /** Fills the whole area with the background colour. */
    fun erase() = pen(background).fillRect(0, 0, width, height)

    /** Thickness 0 fills the rectangle; a larger one draws its outline that thick. */
    fun drawRect(x: Int, y: Int, width: Int, height: Int, color: Int, thickness: Int) =
        pen(color, thickness).run {
            if (thickness == 0) fillRect(x, y, width, height) else drawRect(x, y, width, height)
        }

    fun drawCircle(xCenter: Int, yCenter: Int, radius: Int, color: Int, thickness: Int) =
        pen(color, thickness).run {
            val (x, y, side) = listOf(xCenter - radius, yCenter - radius, 2 * radius)
            if (thickness == 0) fillOval(x, y, side, side) else drawOval(x, y, side, side)
        }

    /** The text's baseline is at y. */
    fun drawText(x: Int, y: Int, text: String, color: Int) = pen(color).drawString(text, x, y)

    /** Runs the block every period milliseconds, on the event thread. */
    fun onTimeProgress(period: Int, block: () -> Unit) {
        timers += Timer(period) { block() }.apply { start() }
    }

    /** Runs the block once, delay milliseconds from now, on the event thread. */
    fun onTime(delay: Int, block: () -> Unit) {
        timers += Timer(delay) { block() }.apply { isRepeats = false; start() }
    }

    fun onMouseMove(block: (MouseEvent) -> Unit) = panel.addMouseMotionListener(object : MouseAdapter() {
        override fun mouseMoved(e: java.awt.event.MouseEvent) = block(MouseEvent(e.x))
        override fun mouseDragged(e: java.awt.event.MouseEvent) = block(MouseEvent(e.x))
    })

    fun onKeyPressed(block: (KeyEvent) -> Unit) = panel.addKeyListener(object : KeyAdapter() {
        override fun keyPressed(e: java.awt.event.KeyEvent) = block(KeyEvent(e.keyChar))
    })

    /** Stops the timers and closes the window; closing the last canvas ends the program. */
    fun close() {
        timers.forEach { it.stop() }
        frame.dispose()
        if (openCanvases.remove(this) && openCanvases.isEmpty()) {
            finish()
            exitProcess(0)
        }
    }

    private fun pen(color: Int, thickness: Int = 0) = pen.also {
        it.color = Color(color)
        it.stroke = BasicStroke(thickness.toFloat())
        panel.repaint()
    }
}
