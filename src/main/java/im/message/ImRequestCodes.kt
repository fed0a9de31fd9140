/*
 * Two fixed request-code constants, 3005 and 3006.
 */
package im.message

object ImRequestCodes {
    const val REQUEST_CODE_PRIMARY = 3005
    const val REQUEST_CODE_SECONDARY = 3006
}
