/*
 * Serializable class with no fields, so its serialized form carries no data.
 */
package com.cyrofen.base.entity.js;

import java.io.Serializable;

public class JsChatClassifyParams implements Serializable {

}
