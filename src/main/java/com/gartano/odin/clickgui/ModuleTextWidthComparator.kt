package com.gartano.odin.clickgui

import com.gartano.odin.features.Module
import com.gartano.odin.utils.ui.rendering.NVGRenderer

class ModuleTextWidthComparator : Comparator<Module> {
    /**
     * Compares b to a, so the widest names sort first.
     */
    override fun compare(a: Module, b: Module): Int = NVGRenderer.textWidth(b.name, 16f, NVGRenderer.defaultFont).compareTo(NVGRenderer.textWidth(a.name, 16f, NVGRenderer.defaultFont))
}
