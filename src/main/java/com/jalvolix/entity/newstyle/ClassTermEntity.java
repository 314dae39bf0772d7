/*
 * Pairs a class's current or latest earlier term with its next term, plus a boolean flag. The flag
 * is stored separately and is not derived from whether nextTerm is null.
 */
package com.jalvolix.entity.newstyle;

public class ClassTermEntity {

    private boolean isShowNextTerm;

    private ClassEntity lastTerm; //当前学期(或者以前的最新的学期)
    private ClassEntity nextTerm;//下个学期

    public boolean isShowNextTerm() {
        return isShowNextTerm;
    }

    /**
     * The boolean accessors pair isShowNextTerm with setShowNextTerm.
     */
    public void setShowNextTerm(boolean showNextTerm) {
        isShowNextTerm = showNextTerm;
    }

    public ClassEntity getLastTerm() {
        return lastTerm;
    }

    public void setLastTerm(ClassEntity lastTerm) {
        this.lastTerm = lastTerm;
    }

    public ClassEntity getNextTerm() {
        return nextTerm;
    }

    public void setNextTerm(ClassEntity nextTerm) {
        this.nextTerm = nextTerm;
    }
}
