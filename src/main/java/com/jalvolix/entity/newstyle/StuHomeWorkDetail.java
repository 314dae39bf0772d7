/*
 * Holds one student's homework result over BasePageEntity: a double score, a praise count,
 * attachment entries, comments and per-question answers. Sample answers carry
 * practiceSectionTopicRelId, the same key that PracticeTopicEntity holds next to its
 * UserAnswerEntity, so answers and questions can be matched by that id.
 */
package com.jalvolix.entity.newstyle;

import com.jalvolix.entity.newstyle.resource.ResourceAttEntity;

import java.util.List;

public class StuHomeWorkDetail extends BasePageEntity {

    /**
     * score : 1.0
     * praiseNum : 3
     * practiceAttList : [{"srcPath":"LLS@3A@UP@IF@99@8C@2A@8B@8B@15@5E@AB@F7@19@7A@03@32@E5@96@3F@6F.mp3","filePath":"UPLOAD@2FMINIO@2FREADING@2H@2F0511@2FFF28D97E64DA4A6EB5917B5975E34D33.22DC5A7C45CB479CAC122E5C9429470F.jpg"},{"srcPath":"LLS@3A@UP@IF@99@8C@2A@8B@8B@15@5E@AB@F7@19@7A@03@32@E5@96@3F@6F.png","filePath":"UPLOAD/MINIO/READING/0511/FF28D97E64DA4A6EB5917B5975E34D33.22DC5A7C45CB479CAC122E5C9429470F.jpg"},{"srcPath":"LLS@3A@UP@IF@99@8C@2A@8B@8B@15@5E@AB@F7@19@7A@03@32@E5@96@3F@6F.txt","filePath":"UPLOAD/MINIO/PROFILE/1/0627/4C828460099247D287B6E9F1A3BB7B24.F39E0E7AD377415CB99C2B2E443C939F.png"}]
     * practiceCommentList : [{"type":"T","commentFile":"UPLOAD@2FMINIO@2FREADING@2F0511@2F9F838AC1A2024FEA880B096B18439DC0.9020ED5F85BA4F7AA53562B55E9EB03A.mp3","content":"","commentTime":1575949865},{"type":"T","commentFile":"UPLOAD@2FMINIO@2FREADING@2F0511@2F632E0DC52B904A1B9D157BA2528B6129.AA3A8B4C92FD4AE79CDF3C8DB1B1CA28.mp3","content":"","commentTime":1575949864},{"type":"T","commentFile":"UPLOAD/MINIO/PROFILE/MASTER/0511/699BC56AEF2F48249A4DCCEC74A4EF4D.A93404EC7E6F4FCDB6D1919D3C89C9DD.mp4","content":"","commentTime":1575949863}]
     * answerList : [{"practiceSectionTopicRelId":"E8014BF2A0444FADB4382323BA57551D","answerFileUrl":"UPLOAD/MINIO/DATA/0414/E55FE1ED2D2D45BBABB2F2093E582D42.066238D4DA2244E4BCF70BD824B04718.mp3","answerStatus":"CORRECT","answer":"C","isSubmit":"","answerId":"E49EE6712CF54033B9716AA9A12BC0E1"},{"practiceSectionTopicRelId":"445AB25FF6B44EF2B6548B87F4100674","answerFileUrl":"","answerStatus":"ERROR","answer":"D","isSubmit":"","answerId":"A93AB2CB0B69403A869B4B23AEA98DAC"},{"practiceSectionTopicRelId":"8F08B5CCD4464141A8868619A87B8E9E","answerFileUrl":"UPLOAD/MINIO/DATA/0414/1C0735FFEF4B41509019A64BDDAD6FFA.23D1A5F735D44C44BEDCF3CB3718E848.mp3","answerStatus":"CORRECT","answer":"A,B,D","isSubmit":"","answerId":"C7C51DE5AFCC412296177B3BA3522A20"},{"practiceSectionTopicRelId":"BFE5462C8DAE46ABBBBAFAD22257C37B","answerFileUrl":"UPLOAD/MINIO/DATA/0115/0FFAC81780554BF6B9640063525FFF3A.9BF9FA5D8EC049E7B32268DB21199274.mp3","answerStatus":"","answer":"","isSubmit":"","answerId":""},{"practiceSectionTopicRelId":"4B4876FFBC9F4416BDB9DABB54ED5FBA","answerFileUrl":"","answerStatus":"","answer":"","isSubmit":"","answerId":""},{"practiceSectionTopicRelId":"1B5F8BF0A8284095A574D0D30E7FD830","answerFileUrl":"","answerStatus":"","answer":"","isSubmit":"","answerId":""},{"practiceSectionTopicRelId":"ACADBC5D3FD949C1A28D353F235DCC78","answerFileUrl":"","answerStatus":"","answer":"","isSubmit":"","answerId":""},{"practiceSectionTopicRelId":"15AB0B38AFD54154AC23AFB1AE74E81F","answerFileUrl":"","answerStatus":"","answer":"","isSubmit":"","answerId":""}]
     */

    private double score;
    /**
     * An int count, 3 in the sample. Like every primitive field here, it reads 0 when never set.
     */
    private int praiseNum;
    /**
     * In the sample a srcPath ending in .mp3 is paired with a filePath ending in .jpg. The two
     * extensions need not match, so code that picks a viewer must decide which of the two to
     * check.
     */
    private List<ResourceAttEntity> practiceAttList;
    /**
     * Every sample comment has empty content and a set commentFile, so a comment can consist of a
     * file alone. Do not treat empty content as a missing comment.
     */
    private List<PracticeCommentEntity> practiceCommentList;
    /**
     * Sample answerStatus values are CORRECT, ERROR or "". Entries also exist for questions with
     * empty answer and answerId, so "" must be handled as well as the two named values. A
     * multiple-choice answer arrives as comma-joined letters: splitting "A,B,D" on commas gives
     * three choices.
     */
    private List<UserAnswerEntity> answerList;

    /**
     * Returns 0.0 when the score was never set, the same as a real zero score, because a double
     * has no unset state. Fractional values such as the sample's 1.0 are kept as given.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public List<ResourceAttEntity> getPracticeAttList() {
        return practiceAttList;
    }

    public void setPracticeAttList(List<ResourceAttEntity> practiceAttList) {
        this.practiceAttList = practiceAttList;
    }

    public List<PracticeCommentEntity> getPracticeCommentList() {
        return practiceCommentList;
    }

    public void setPracticeCommentList(List<PracticeCommentEntity> practiceCommentList) {
        this.practiceCommentList = practiceCommentList;
    }

    /**
     * Returns the stored list reference; it is null until setAnswerList is called.
     */
    public List<UserAnswerEntity> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<UserAnswerEntity> answerList) {
        this.answerList = answerList;
    }
}
