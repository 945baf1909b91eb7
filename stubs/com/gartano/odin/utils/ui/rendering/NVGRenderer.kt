// Stand-in for the mod's NanoVG bridge, which needs the game's GL context: records what is drawn and measures text simply.
package com.gartano.odin.utils.ui.rendering

object NVGRenderer {
    /** One drawn primitive: its kind ("text", "rect" …), the text if any, and its numbers in call order. */
    data class Drawn(val kind: String, val text: String?, val values: List<Number>)

    val drawn = mutableListOf<Drawn>()
    const val defaultFont = "default"

    /**
     * Ignores the font and gives half the size per character, where NanoVG measures the font's
     * glyphs.
     */
    fun textWidth(text: String, size: Float, font: String): Float = text.length * size * 0.5f

    fun beginFrame(width: Float, height: Float) {
        drawn.add(Drawn("beginFrame", null, listOf(width, height)))
    }

    fun endFrame() {
        drawn.add(Drawn("endFrame", null, emptyList()))
    }

    fun translate(x: Float, y: Float) {
        drawn.add(Drawn("translate", null, listOf(x, y)))
    }

    fun scale(x: Float, y: Float) {
        drawn.add(Drawn("scale", null, listOf(x, y)))
    }

    fun text(text: String, x: Float, y: Float, size: Float, color: Int, font: String) {
        drawn.add(Drawn("text", text, listOf(x, y, size, color)))
    }

    fun rect(x: Float, y: Float, w: Float, h: Float, color: Int, radius: Float) {
        drawn.add(Drawn("rect", null, listOf(x, y, w, h, color, radius)))
    }

    fun hollowRect(x: Float, y: Float, w: Float, h: Float, thickness: Float, color: Int, radius: Float) {
        drawn.add(Drawn("hollowRect", null, listOf(x, y, w, h, thickness, color, radius)))
    }

    fun dropShadow(x: Float, y: Float, w: Float, h: Float, blur: Float, color: Int, radius: Float) {
        drawn.add(Drawn("dropShadow", null, listOf(x, y, w, h, blur, color, radius)))
    }

    fun circle(x: Float, y: Float, radius: Float, color: Int) {
        drawn.add(Drawn("circle", null, listOf(x, y, radius, color)))
    }
}
