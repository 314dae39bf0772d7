/*
 * Base class for list responses that carry paging data in a PageEntity field that subclasses can
 * reach.
 */
package com.jalvolix.entity.newstyle;

public class BasePageEntity {

    protected PageEntity page;

    public PageEntity getPage() {
        return page;
    }

    public  void setPage(PageEntity page) {
        this.page = page;
    }

    /**
     * Returns false when no page was set; otherwise it returns whatever the page's own hasNextPage
     * reports.
     */
    public boolean hasNextPage(){
        return getPage() == null ? false : getPage().hasNextPage();
    }
}
