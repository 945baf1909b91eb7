package com.gartano.odin.utils.network

import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/**
 * A text WebSocket to the address [url] gives when it opens, opened by the first [send] and again after [disconnect] or a failure. Sends go out in order;
 * each whole message received goes to the [onMessage] handler.
 */
class WebSocketConnection(private val url: () -> String) {
    private var socket: WebSocket? = null
    private var sending: CompletableFuture<WebSocket>? = null
    private var handler: (String) -> Unit = {}

    val isOpen: Boolean get() = socket?.run { !isOutputClosed && !isInputClosed } == true

    fun onMessage(handler: (String) -> Unit) {
        this.handler = handler
    }

    fun send(message: String) {
        // The chain is reused while it is still running or the socket is open. A finished chain on
        // a closed or missing socket opens a new one with a fresh url().
        val previous = sending?.takeIf { !it.isDone || isOpen }
            ?: runCatching { HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create(url()), Listener()) }
                .getOrElse { CompletableFuture.failedFuture(it) }.thenApply { it.also { socket = it } }
        // Each send waits on the one before it, which keeps the order. A failed step fails every
        // send chained after it.
        sending = previous.thenCompose { it.sendText(message, true) }
    }

    fun disconnect() {
        // The close goes out only after the sends already queued.
        sending?.thenAccept { it.sendClose(WebSocket.NORMAL_CLOSURE, "") }
        sending = null
        socket = null
    }

    private inner class Listener : WebSocket.Listener {
        private val parts = StringBuilder()

        override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
            parts.append(data)
            if (last) handler(parts.toString()).also { parts.setLength(0) }
            // Asks for the next message part. Without this request no more text arrives.
            webSocket.request(1)
            return null
        }
    }
}
