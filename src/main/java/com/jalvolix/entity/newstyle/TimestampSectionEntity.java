/*
 * A section item for the adapter library's grouped lists that carries a header flag, header text
 * and a long timestamp. The timestamp is set once in the constructor and only read after that,
 * because there is no setter.
 */
package com.jalvolix.entity.newstyle;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TimestampSectionEntity extends SectionEntity<Long> {

    private long timestamp;

    /**
     * The two-argument SectionEntity constructor takes no Long item, so this class keeps its value
     * in the timestamp field instead.
     */
    public TimestampSectionEntity(boolean isHeader, String header, long timestamp) {
        super(isHeader, header);
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
