/*
 * Event object carrying an EaseMoEntity plus an int flag. The constructor sets only the entity, so
 * the flag stays 0 until setmFlag is called, and both fields can be replaced later through the
 * setters.
 */
package com.jalvolix.entity.newstyle.evenbus;

import com.jalvolix.oldzkjs.entity.EaseMoEntity;

public class MessageEvent2 {
    private  int mFlag;
    private EaseMoEntity mEaseMoEntity;

    public MessageEvent2(EaseMoEntity entity) {
        this.mEaseMoEntity = entity;
    }

    public int getmFlag() {
        return mFlag;
    }

    public void setmFlag(int mFlag) {
        this.mFlag = mFlag;
    }

    public EaseMoEntity getmEaseMoEntity() {
        return mEaseMoEntity;
    }

    public void setmEaseMoEntity(EaseMoEntity mEaseMoEntity) {
        this.mEaseMoEntity = mEaseMoEntity;
    }
}
