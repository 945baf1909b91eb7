package com.gartano.odin.features.impl.nether

import com.gartano.odin.utils.toFixed

/** A time in milliseconds as seconds with two decimals, e.g. "12.34s". */
fun formatDuration(millis: Long): String = "${(millis / 1000.0).toFixed()}s"
