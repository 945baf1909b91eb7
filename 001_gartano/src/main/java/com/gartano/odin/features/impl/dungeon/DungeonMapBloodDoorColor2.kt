package com.gartano.odin.features.impl.dungeon

object DungeonMapBloodDoorColor2 {
    operator fun invoke(): Boolean = DungeonMap.doorDropdown
}
