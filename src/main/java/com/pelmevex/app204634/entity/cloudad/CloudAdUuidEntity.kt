/*
 * Holds a single mutable uuid string that defaults to the text "0" until assigned.
 */
package com.pelmevex.app204634.entity.cloudad

class CloudAdUuidEntity {
    var uuid:String = "0"
}
