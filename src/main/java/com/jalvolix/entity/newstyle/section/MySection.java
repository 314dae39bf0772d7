/*
 * Represents list rows as either a header with text or a data item, passing each constructor
 * straight to SectionEntity.
 */
package com.jalvolix.entity.newstyle.section;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection<T> extends SectionEntity<T> {


    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(T t) {
        super(t);
    }

}
