/*
 * Holds an integer result plus optional nonce and tag strings.
 */
package crypto.result

class CryptoResult(
    var result: Int,
    var nonce: String?,
    var tag: String?,
)
