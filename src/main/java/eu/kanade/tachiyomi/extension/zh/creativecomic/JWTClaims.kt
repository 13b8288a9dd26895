/*
 * Reads a JWT payload's "exp" claim into expiry, which JWT counts in seconds since the Unix epoch.
 */
package eu.kanade.tachiyomi.extension.zh.creativecomic

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JWTClaims(
    @SerialName("exp") val expiry: Int,
)
