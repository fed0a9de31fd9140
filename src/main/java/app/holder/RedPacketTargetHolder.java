/*
 * Immutable pair of target type and id: both fields are assigned only in the constructor and
 * exposed through getters, with no null check on the type.
 */
package app.holder;

import com.pelmevex.app204634.entity.packet.SendPacketEntity;

/**
 * The target a red packet was just sent to: its type and id.
 */
public class RedPacketTargetHolder {
    private SendPacketEntity.RedPacketTargetType type;
    private int id;

    public RedPacketTargetHolder(SendPacketEntity.RedPacketTargetType type, int id) {
        this.type = type;
        this.id = id;
    }

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
