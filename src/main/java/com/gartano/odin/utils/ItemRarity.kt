package com.gartano.odin.utils

/** The rarities of SkyBlock items, by the word their lore's last line starts with. */
enum class ItemRarity(val loreName: String) {
    COMMON("COMMON"),
    UNCOMMON("UNCOMMON"),
    RARE("RARE"),
    EPIC("EPIC"),
    LEGENDARY("LEGENDARY"),
    MYTHIC("MYTHIC"),
    DIVINE("DIVINE"),
    SPECIAL("SPECIAL"),
    /**
     * This is the only lore word that holds a space, unlike its enum name.
     */
    VERY_SPECIAL("VERY SPECIAL")
}
