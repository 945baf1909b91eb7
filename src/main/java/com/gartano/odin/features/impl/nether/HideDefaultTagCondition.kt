/*
 * Provides a no-argument boolean condition whose every invocation reads
 * BuildHelper.unfinishedWaypoints afresh through the delegated reference.
 */
package com.gartano.odin.features.impl.nether

internal object HideDefaultTagCondition : () -> Boolean by BuildHelper::unfinishedWaypoints
