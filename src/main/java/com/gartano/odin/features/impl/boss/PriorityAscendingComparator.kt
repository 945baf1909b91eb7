/*
 * Orders dragons by their index in priorityList, with earlier entries first.
 */
package com.gartano.odin.features.impl.boss

class PriorityAscendingComparator(private val priorityList: List<WitherDragonsEnum>) : Comparator<WitherDragonsEnum> {
    /**
     * A dragon missing from the list gets index -1 from indexOf, so it sorts before every listed
     * dragon.
     */
    override fun compare(a: WitherDragonsEnum, b: WitherDragonsEnum): Int = compareValues(priorityList.indexOf(a), priorityList.indexOf(b))
}
