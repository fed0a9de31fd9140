/*
 * Pairs a resource's MIME type with an open file stream.
 */
package com.pelmevex.app204634.weboffonline

import java.io.FileInputStream

data class QfResourceResponse(val mineType: String?, val inputStream: FileInputStream)
