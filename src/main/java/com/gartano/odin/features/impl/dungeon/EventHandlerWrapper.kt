/*
 * Wraps an event callback in a class, passing each invocation unchanged to the supplied handler.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.core.Event

class EventHandlerWrapper(private val handler: (Event) -> Unit) : (Event) -> Unit by handler
