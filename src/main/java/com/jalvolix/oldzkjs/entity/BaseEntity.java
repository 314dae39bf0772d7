package com.jalvolix.oldzkjs.entity;

import com.jalvolix.entity.newstyle.PageEntity;
import java.io.Serializable;

/**
 * 旧接口返回的实体基类.
 * {"flag":0,"msg":"..."} with the entity's own fields beside them (no data wrapper); list answers also
 * carry "page". flag 0 is success; any other flag is an error code that callers show together with
 * msg (3: offline, log in again; 2000: the app must be updated). flag and msg are public because
 * callers read them directly.
 * Serializable because entities built on it are put in Intents and stored with SPUtils.
 */
public class BaseEntity implements Serializable {

    public int flag;
    public String msg;
    private PageEntity page;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return flag == 0;
    }

    public PageEntity getPage() {
        return page;
    }

    /**
     * False when the answer has no page, so a missing page ends paging.
     */
    public boolean hasNextPage() {
        return page != null && page.hasNextPage();
    }
}
