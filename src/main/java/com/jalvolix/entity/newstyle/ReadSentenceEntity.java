/*
 * Holds one sentence as three independent Strings: English text, Chinese text and a file path. The
 * sample leaves filePath empty, so callers may get "" instead of a path.
 */
package com.jalvolix.entity.newstyle;

public class ReadSentenceEntity {

    /**
     * txtEn : Let's roll
     * txtCn : 让我们嗨起来吧
     * filePath :
     */

    private String txtEn;
    private String txtCn;
    private String filePath;

    public String getTxtEn() {
        return txtEn;
    }

    public void setTxtEn(String txtEn) {
        this.txtEn = txtEn;
    }

    public String getTxtCn() {
        return txtCn;
    }

    public void setTxtCn(String txtCn) {
        this.txtCn = txtCn;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
