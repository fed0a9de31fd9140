/*
 * Carries a list position and an int like state, plus a flag for whether it came from the hot
 * fragment.
 */
package com.pelmevex.app204634.event;

public class PaiLikeEvent {
    private int position;
    private int is_like;
    private boolean fromHotFragment;

    public PaiLikeEvent(int position, int is_like) {
        this.position = position;
        this.is_like = is_like;
    }

    /**
     * Leaves position and like state at 0 and the flag false until setters run; the two-argument
     * constructor also never sets the flag.
     */
    public PaiLikeEvent() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public boolean isFromHotFragment() {
        return fromHotFragment;
    }

    public void setFromHotFragment(boolean fromHotFragment) {
        this.fromHotFragment = fromHotFragment;
    }
}
