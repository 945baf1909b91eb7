package com.gartano.odin.utils.skyblock

import net.minecraft.class_2338

/**
 * The Kuudra supply spots: where the supplies of a spot are picked up, and the pile by the ballista they are brought to
 * (inactive once the pile has its supply).
 */
enum class Supply(val displayName: String, val pickUpSpot: class_2338, val blockPos: class_2338) {
    /**
     * None uses the zero position for both spots and stands for no supply.
     */
    None("None", class_2338(0, 0, 0), class_2338(0, 0, 0)),
    Triangle("Triangle", class_2338(-67, 77, -122), class_2338(-94, 78, -106)),
    X("X", class_2338(-142, 77, -151), class_2338(-106, 78, -112)),
    Equals("Equals", class_2338(-65, 76, -87), class_2338(-98, 78, -99)),
    Slash("Slash", class_2338(-113, 77, -68), class_2338(-106, 78, -99)),
    Shop("Shop", class_2338(-81, 76, -143), class_2338(-98, 78, -112)),
    xCannon("X Cannon", class_2338(-143, 76, -125), class_2338(-110, 78, -106)),
    Square("Square", class_2338(-143, 76, -80), class_2338(-102, 78, -106));

    /**
     * Being on an enum entry, this flag is one global value per spot, shared by every run.
     */
    var isActive = true
}
