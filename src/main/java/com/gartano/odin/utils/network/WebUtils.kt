package com.gartano.odin.utils.network

import com.google.gson.Gson
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * HTTP requests of the mod: each answers the response body, or a failure for an unreachable address or a status other than 2xx.
 */
object WebUtils {
    val gson = Gson()

    /**
     * Connecting times out after 10 s, and each request also times out after 10 s.
     */
    private val client: HttpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()

    suspend fun fetch(url: String): Result<String> = send { HttpRequest.newBuilder(URI.create(url)).GET() }

    suspend fun upload(url: String, json: String): Result<String> =
        send { HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)) }

    /**
     * Timeouts, bad URIs and error statuses all end as a failed Result, never as a thrown
     * exception.
     */
    private suspend fun send(request: () -> HttpRequest.Builder): Result<String> = runCatching {
        val response = client.sendAsync(request().timeout(Duration.ofSeconds(10)).build(), HttpResponse.BodyHandlers.ofString()).await()
        // The failure text carries the status and the body, for example "HTTP 404: ...".
        if (response.statusCode() !in 200..299) error("HTTP ${response.statusCode()}: ${response.body()}")
        response.body()
    }
}
