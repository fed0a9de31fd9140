/*
 * Carries an optional tag and an image URL together as one event object.
 */
package com.pelmevex.app204634.powerfusearch.event

class SaveImageEvent(var tag: String? = null, var url: String? = null)
