package com.jalvolix.db;

import com.jalvolix.utils.ContactsUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class SchoolBean {
    @Id(autoincrement = true)
    private String CODE;
    private String NAME;
    @Transient
    private String initial;

    @Generated(hash = 704417112)
    public SchoolBean(String CODE, String NAME) {
        this.CODE = CODE;
        this.NAME = NAME;
    }

    @Generated(hash = 1302422256)
    public SchoolBean() {
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getInitial() {
        if(initial == null) {
            initial = ContactsUtils.getAbbreviation(NAME, '#').substring(0,1);
        }
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
