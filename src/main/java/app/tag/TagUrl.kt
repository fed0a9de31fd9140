/*
 * Mutable holder pairing a tag with a URL; both may be null.
 */
package app.tag

class TagUrl(
       var tag: String? = null,
       var url: String? = null
)
