/*
 * Carries one boolean flag, false until setTurnToTopic is called.
 */
package com.pelmevex.app204634.event.pai;

public class PaiToTopicEntity {

    private boolean turnToTopic;

    public boolean isTurnToTopic() {
        return turnToTopic;
    }

    public void setTurnToTopic(boolean turnToTopic) {
        this.turnToTopic = turnToTopic;
    }
}
