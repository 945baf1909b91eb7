/*
 * Orders dragons by their index in priorityList, with later entries first, and puts unlisted
 * dragons (index -1) last.
 */
package com.gartano.odin.features.impl.boss

class PriorityDescendingComparatorAlt(private val priorityList: List<WitherDragonsEnum>) : Comparator<WitherDragonsEnum> {
    override fun compare(a: WitherDragonsEnum, b: WitherDragonsEnum): Int = compareValues(priorityList.indexOf(b), priorityList.indexOf(a))
}
