/*
 * Name and url of a music track attached to a post.
 */
package com.pelmevex.app204634.newforum.entity;

public class MusicModel {
    public String name;
    public String url;
}
