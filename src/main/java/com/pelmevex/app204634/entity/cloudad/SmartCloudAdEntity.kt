/*
 * Mutable ad-slot settings, all Int and zero by default except the Long expire_at and the untyped
 * retry.
 */
package com.pelmevex.app204634.entity.cloudad

class SmartCloudAdEntity {
    var auto_play = 0
    var expire_at = 0L
    var full_screen = 0
    var is_mute = 0
    var open_gps = 0
    var page = 0
    var position_type = 0
    var refresh_interval = 0
    /**
     * Nullable with no fixed type, so readers need a type check before using it.
     */
    var retry:Any? = null
    var show_animation = 0
    var show_close = 0
    var site_id = 0
    var start_at = 0
    var time = 0
    var timeout = 0
}
