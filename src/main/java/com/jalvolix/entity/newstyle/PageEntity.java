package com.jalvolix.entity.newstyle;

import java.io.Serializable;

/**
 * 分页信息, 放在列表数据的 page 字段里.
 * currentPage starts at 1; the last page is the one where currentPage equals totalPage.
 * Serializable because the old entities that carry it are.
 */
public class PageEntity implements Serializable {

    private int currentPage;// 当前页
    private int totalPage;// 总页数
    private int totalSize;// 总条数

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * True while pages after the current one remain. A response with totalPage 0 (no rows) has no
     * next page.
     */
    public boolean hasNextPage() {
        return currentPage < totalPage;
    }
}
