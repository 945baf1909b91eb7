package com.gartano.odin.utils.skyblock.dungeon.tiles

/**
 * A known dungeon room as the room data lists it: its name, its type and the cores of its tiles (see ScanUtils.getCore).
 */
data class RoomData(val name: String, val type: RoomType, val cores: List<Int>)
