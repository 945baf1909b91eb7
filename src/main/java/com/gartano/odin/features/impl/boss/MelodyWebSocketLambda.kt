/*
 * Function object that, given a WebSocketConnection, passes MelodyWebSocketHandler::invoke to its
 * onMessage.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.network.WebSocketConnection

internal object MelodyWebSocketLambda : (WebSocketConnection) -> Unit {
    override fun invoke(ws: WebSocketConnection) {
        ws.onMessage(MelodyWebSocketHandler::invoke)
    }
}
