/*
 * Caches three levels of menu data plus per-key practice content for a material picker, with the
 * level two and three lists and the content looked up by caller-chosen string keys. putContentData
 * fills in an empty chapter list and chapter object, so entries stored through it give later
 * reads, including hasNextPageData, non-null values for both.
 */
package com.jalvolix.ui.moduletec.selectpublishmaterial.selecthomework.helper;

import com.jalvolix.entity.newstyle.ChapterEntity;
import com.jalvolix.entity.newstyle.MenuItemEntity;
import com.jalvolix.entity.newstyle.PracticeEntity;
import com.jalvolix.entity.newstyle.PracticeTypeEntity;
import com.jalvolix.utils.ArrayListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialSelectCentreEntity {

    /**
     * Replaced wholesale by setLeverOne; it starts as an empty list, so getLeverOne stays non-null
     * until a null is set.
     */
    private List<MenuItemEntity> mLeverOne = new ArrayList<>();
    private Map<String,List<PracticeTypeEntity>> mLeverTwo = new HashMap<>();
    private Map<String,List<PracticeEntity>> mLeverThree = new HashMap<>();
    private Map<String,PracticeEntity> mContentData = new HashMap<>();

    public void setLeverOne(List<MenuItemEntity> leverOne) {
        this.mLeverOne = leverOne;
    }

    public List<MenuItemEntity> getLeverOne(){
        return mLeverOne;
    }

    public void putLeverTwo(String key,List<PracticeTypeEntity> leverTwo) {
        mLeverTwo.put(key,leverTwo);
    }

    public List<PracticeTypeEntity> getLeverTwo(String key){
        return mLeverTwo.get(key);
    }

    public void putLeverThree(String key, List<PracticeEntity> leverThree) {
        mLeverThree.put(key,leverThree);
    }

    public List<PracticeEntity> getLeverThree(String key){
        return mLeverThree.get(key);
    }

    /**
     * Fills the missing chapter fields on the passed object itself before storing it;
     * practiceEntity must not be null, since its getters run first.
     */
    public void putContentData(String key,PracticeEntity practiceEntity){
        if(practiceEntity.getPracticeChapterList() == null){
            practiceEntity.setPracticeChapterList(new ArrayList<ChapterEntity>());
        }
        if(practiceEntity.getPracticeChapterVo() == null){
            practiceEntity.setPracticeChapterVo(new ChapterEntity());
        }
        mContentData.put(key,practiceEntity);
    }

    public PracticeEntity getContentData(String key){
        return mContentData.get(key);
    }

    /**
     * Reports whether the chapter after itemPosition exists and already has an entry in the
     * entity's chapter map; with three chapters, position 1 checks index 2, while position 2 gives
     * 3 >= 3 and returns false.
     */
    public boolean hasNextPageData(PracticeEntity practiceEntity,int itemPosition){
        if(practiceEntity == null){
            return false;
        }
        try{
            if(ArrayListUtils.isListEmpty(practiceEntity.getPracticeChapterList())){
                return false;
            }
            if(itemPosition+1>=practiceEntity.getPracticeChapterList().size()){
                return false;
            }
            String chapterId = practiceEntity.getPracticeChapterList().get(itemPosition+1).getPracticeChapterId();
            if(practiceEntity.getChapterEntityMap().get(chapterId) == null){
                return false;
            }
            return true;
        }catch (Exception e){
            return false;
        }

    }
}
