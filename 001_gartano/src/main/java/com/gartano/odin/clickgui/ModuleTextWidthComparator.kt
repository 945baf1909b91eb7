package com.gartano.odin.clickgui

import com.gartano.odin.features.Module
import com.gartano.odin.utils.ui.rendering.NVGRenderer

// Orders modules by the rendered width of their names, widest first.
class ModuleTextWidthComparator<T> : Comparator<T> {
    /**
     * Passing second's width first sorts wider names earlier; any non-Module element throws
     * ClassCastException.
     */
    override fun compare(first: T, second: T): Int = compareValues(
        NVGRenderer.textWidth((second as Module).name, 16f, NVGRenderer.defaultFont),
        NVGRenderer.textWidth((first as Module).name, 16f, NVGRenderer.defaultFont)
    )
}
