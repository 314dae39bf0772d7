/*
 * Extends BasePageEntity with two separate lists of OnClassingActiveEntity, courseActiveList and
 * activeList. The sample gives both the same item shape. The class only stores and returns the
 * lists.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class OnClassingActiveListEntity extends BasePageEntity {

    /**
     * courseActiveList : [{"courseActiveTopicRelId":"D83D2E431DC7483FA4A5E0BC39A125B1","senBio":false,"topic":"test1","courseActiveId":"F05E654117EE4967B277D532541133DB","type":"VOTE_RADIO"}]
     * activeList : [{"courseActiveTopicRelId":"D83D2E431DC7483FA4A5E0BC39A125B1","senBio":false,"topic":"test1","courseActiveId":"F05E654117EE4967B277D532541133DB","type":"VOTE_RADIO"}]
     */

    private List<OnClassingActiveEntity> courseActiveList;
    /**
     * Kept apart from courseActiveList. The setters store the caller's list reference, so later
     * changes the caller makes to that list show through the getter.
     */
    private List<OnClassingActiveEntity> activeList;

    public List<OnClassingActiveEntity> getCourseActiveList() {
        return courseActiveList;
    }

    public void setCourseActiveList(List<OnClassingActiveEntity> courseActiveList) {
        this.courseActiveList = courseActiveList;
    }

    public List<OnClassingActiveEntity> getActiveList() {
        return activeList;
    }

    public void setActiveList(List<OnClassingActiveEntity> activeList) {
        this.activeList = activeList;
    }
}
