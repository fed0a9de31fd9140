/*
 * Serializable list of file strings with an integer type and a video string.
 */
package com.pelmevex.app204634.entity;

import java.io.Serializable;
import java.util.List;

public class PaiNetFileEntity implements Serializable {
    public List<String> files;
    public int type;
    public String video;
}
