/*
 * Mutable holder pairing a tag with a keyword; both may be null.
 */
package app.tag

class TagKeyword(
    var tag: String? = null,
    var keyword: String? = null
)
