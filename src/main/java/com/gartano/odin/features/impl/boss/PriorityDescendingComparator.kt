/*
 * Orders dragons by their index in priorityList, with later entries first.
 */
package com.gartano.odin.features.impl.boss

class PriorityDescendingComparator(private val priorityList: List<WitherDragonsEnum>) : Comparator<WitherDragonsEnum> {
    /**
     * The indices are swapped to reverse the order, so an unlisted dragon (index -1) sorts after
     * every listed one.
     */
    override fun compare(a: WitherDragonsEnum, b: WitherDragonsEnum): Int = compareValues(priorityList.indexOf(b), priorityList.indexOf(a))
}
