/*
 * Holds an activity's aggregate score together with its list of topics. In the class sample,
 * scores arrive as both bare numbers and quoted strings, and both fields stay null until set.
 */
package com.jalvolix.entity.newstyle;

import java.util.List;

public class ActiveNormalTopicListEntity {

    /**
     * activeScoreVo : {"score":1.15,"fluentScore":"20.12","fullScore":"2.00","completeScore":"556"}
     * topicList : [{"topicId":"1","content":"大家好，我是。大家常叫我的中文名字。我今年14岁,我是七年级三班的学生.我的老师是，我最喜欢的科目是国语，由于，它可以教我们遇到疑问时自己开心去探寻。","correctAnswer":"true","answer":"true","score":"1.15"},{"topicId":"2","content":"哪个国家是与我们最近的邻国？","correctAnswer":"B","answer":"B","correctItem":"哪个国家是与我们最近的邻国？/The closest neighbor to us is_.","item":"A. Australia B. Japan C. Canada D. India."}]
     */

    private ActiveScoreEntity activeScoreVo;
    /**
     * Elements are ActiveNormalTopicEntity; the sample shows each topic with an id, content,
     * correct and given answers, and a score.
     */
    private List<ActiveNormalTopicEntity> topicList;

    public ActiveScoreEntity getActiveScoreVo() {
        return activeScoreVo;
    }

    public void setActiveScoreVo(ActiveScoreEntity activeScoreVo) {
        this.activeScoreVo = activeScoreVo;
    }

    public List<ActiveNormalTopicEntity> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<ActiveNormalTopicEntity> topicList) {
        this.topicList = topicList;
    }
}
