// Stand-in for the comic site, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the requests Creativecomic makes, from catalogue.json beside this file (the catalogue in
// order of popularity). It issues access tokens at /token, as the site's page gets one for its
// script: JWTs (header.payload.signature, payload with "exp" in seconds, signed with HMAC-SHA256),
// and answers 401 to an API call without a valid, unexpired Bearer token.
package site

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SiteServer : AutoCloseable {
    private val comics = Json.parseToJsonElement(File("stubs/site/catalogue.json").readText())
        .jsonObject.getValue("comics").jsonArray.map { it.jsonObject }
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address that the setting "site.address" points the source's requests at. */
    val address get() = "http://127.0.0.1:${server.address.port}"

    /** The Bearer token of the last API call. */
    @Volatile
    var lastToken: String? = null
        private set

    init {
        server.createContext("/", ::handle)
        server.start()
    }

    override fun close() = server.stop(0)

    fun issueToken(expiresAt: Long = now() + 3600): String {
        val unsigned = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + encode("""{"exp":$expiresAt}""".toByteArray())
        return "$unsigned.${sign(unsigned)}"
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return encode(mac.doFinal(text.toByteArray()))
    }

    private fun isValid(token: String): Boolean {
        val parts = token.split(".")
        if (parts.size != 3 || parts[2] != sign("${parts[0]}.${parts[1]}")) return false
        val payload = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1])))
        return payload.jsonObject.getValue("exp").jsonPrimitive.long > now()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (status, body) = if (path == "/token") {
            200 to issueToken()
        } else {
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            lastToken = token
            if (token == null || !isValid(token)) 401 to """{"message":"Unauthorized"}""" else api(exchange)
        }
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun api(exchange: HttpExchange): Pair<Int, String> {
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        Regex("/book/(\\d+)/info").matchEntire(path)?.let { match ->
            return found(comic(match)?.let { without(it, "chapters") })
        }
        Regex("/book/(\\d+)/chapter").matchEntire(path)?.let { match ->
            return found(comic(match)?.let { comic -> data("chapters", JsonArray(chapters(comic).map { without(it, "pages") })) })
        }
        Regex("/book/chapter/(\\d+)").matchEntire(path)?.let { match ->
            val chapter = comics.flatMap(::chapters).find { it.id == match.groupValues[1].toInt() }
            return found(chapter?.let { data("chapter", data("proportion", JsonArray(pages(it).map { page -> without(page, "key") }))) })
        }
        Regex("/book/chapter/image/(\\d+)").matchEntire(path)?.let { match ->
            val page = comics.flatMap(::chapters).flatMap(::pages).find { it.id == match.groupValues[1].toInt() }
            return found(page?.let { data("key", it.getValue("key")) })
        }
        if (path != "/book") return found(null)
        val keyword = query["keyword"].orEmpty()
        val matches = comics.filter { it.getValue("name").jsonPrimitive.content.contains(keyword, ignoreCase = true) }
        val page = query["page"]?.toInt() ?: 1
        val rows = query["rows_per_page"]?.toInt() ?: 10
        val list = matches.drop((page - 1) * rows).take(rows).map { without(it, "chapters") }
        return found(buildJsonObject {
            put("total", matches.size)
            put("data", JsonArray(list))
        })
    }

    private val JsonObject.id get() = getValue("id").jsonPrimitive.int

    private fun comic(match: MatchResult) = comics.find { it.id == match.groupValues[1].toInt() }

    private fun chapters(comic: JsonObject) = comic["chapters"]?.jsonArray?.map { it.jsonObject }.orEmpty()

    private fun pages(chapter: JsonObject) = chapter.getValue("pages").jsonArray.map { it.jsonObject }

    private fun without(item: JsonObject, key: String) = JsonObject(item - key)

    private fun data(key: String, value: JsonElement) = JsonObject(mapOf(key to value))

    /** The site's envelope, with a field that the source's DTOs don't name. */
    private fun found(data: JsonElement?) =
        if (data == null) 404 to """{"message":"Not found"}""" else 200 to """{"code":0,"data":$data}"""
}
