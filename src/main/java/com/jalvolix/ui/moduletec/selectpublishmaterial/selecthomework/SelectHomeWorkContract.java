package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.SelectMaterialTypeEntity;

import java.util.List;

/**
 * Pairs the homework picker's view and presenter. The presenter fetches by level code, chapter,
 * type, subject, grade or version, and the view receives results through its setters.
 */
public interface SelectHomeWorkContract {
    /**
     * setInitData receives the show type given to the module. The other setters take the chapter,
     * practice and level entities as returned.
     */
    interface View extends BaseView<Presenter> {
        /***
         *
         * 设置初始数据
         * @param showType 显示类型
         *
         ***/
        void setInitData(String showType);

        /***
         *
         * 设置下一章节数据
         * @param chapterEntity 章节数据
         *
         ***/
        void setNextChapterData(ChapterEntity chapterEntity);

        /***
         *
         * 设置素材列表数据
         * @param practiceEntity 素材列表数据
         *
         ***/
        void setPracticeData(PracticeEntity practiceEntity);

        /**
         * 设置二级数据
         */
        void setLeverTwoData(SelectMaterialTypeEntity data);

        /**
         * 设置三级数据
         */
        void setLeverThreeData(SelectMaterialTypeEntity data);

    }

    /**
     * All request arguments are strings. Only getNextChapterData also takes a pressId.
     */
    interface Presenter extends BasePresenter {

        List<MenuItemEntity> getSelectFromList();

        /****
         * 获取下一级的数据
         * @param levelCode 层级编号
         * @param chapterId 章节Id
         * @param leverType 层级类型
         * @param pressId 出版社id
         *****/
        void getNextChapterData(String levelCode, String chapterId, String leverType, String pressId);

        /****
         * 获取素材列表
         * @param levelCode 层级编号
         * @param chapterId 章节Id
         * @param leverType 层级类型
         *****/
        void getPracticeData(String levelCode, String chapterId, String leverType);

        /**
         * 获取二级数据
         *
         * @param type    类型
         * @param subject 学科
         * @param grade   年级
         * @param version 版本
         */
        void getSecondLeverData(String type, String subject, String grade,String version);

        /**
         * 获取三级数据
         *
         * @param type    类型
         * @param subject 学科
         * @param grade   年级
         * @param version 版本
         */
        void getThirdLeverData(String type, String subject, String grade,String version);
    }
}
