package com.gartano.odin.utils.skyblock

/** One timed section of a run, kept in a [SplitsGroup]. */
class Split
