/*
 * Mirrors Authentication: blink settings, a gesture list and a challenge duration with setters,
 * plus an EMPTY instance that always reports empty.
 */
package com.selrelix.didm_auth.common.config.payload.response.faceid;

import java.util.List;

public class Enrollment {
    /**
     * This subclass answers true from isEmpty whatever its fields hold, so filling it with setters
     * does not change the answer.
     */
    public static final Enrollment EMPTY = new Enrollment() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    private Blink blink;

    private List<Gesture> gestures;

    private int challengeDuration;

    public Blink getBlink() {
        return blink;
    }

    public int getChallengeDuration() {
        return challengeDuration;
    }

    public List<Gesture> getGestures() {
        return gestures;
    }

    public boolean isEmpty() {
        // An instance with gestures null, duration 0 and blink null is empty; setting any one of
        // them, even to an empty list, makes it non-empty.
        return getGestures() == null && getChallengeDuration() == 0 && getBlink() == null;
    }

    public void setBlink(Blink blink) {
        this.blink = blink;
    }

    public void setChallengeDuration(int challengeDuration) {
        this.challengeDuration = challengeDuration;
    }

    public void setGestures(List<Gesture> gestures) {
        this.gestures = gestures;
    }
}
