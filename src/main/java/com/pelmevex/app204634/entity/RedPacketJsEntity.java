/*
 * Describes a red packet: its packetId, packetName, a user_envelope_id, scheme and source strings,
 * and an open boolean. The boolean uses the isOpen/setOpen bean naming while the other fields
 * follow getX/setX, and all of them are plain storage with no checks.
 */
package com.pelmevex.app204634.entity;

public class RedPacketJsEntity {
    private boolean open;
    private int packetId;
    private String packetName;
    private String scheme;
    private String source;
    /**
     * user_envelope_id and packetId are separate ints, and this class does not link one to the
     * other.
     */
    private int user_envelope_id;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }
}
