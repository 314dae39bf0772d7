/*
 * A student-side chapter adapter that adds no behaviour. It passes its possibly null chapter list
 * straight to TecChapterAdapter.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail.adapter;

import android.support.annotation.Nullable;

import com.jalvolix.entity.newstyle.resource.ResourceChapterEntity;
import com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail.adapter.TecChapterAdapter;

import java.util.List;

/**
 * 学生端章节标题栏，与教师端 TecChapterAdapter 相同
 */
public class StuChapterAdapter extends TecChapterAdapter {

    public StuChapterAdapter(@Nullable List<ResourceChapterEntity> data) {
        super(data);
    }
}
