/*
 * Pairs the practice-detail view and presenter. The presenter loads reading or homework detail
 * pages, and the view receives each result through the matching show method. setInitData gives the
 * view the three ids it later passes back into loads.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.PracticeDetailEntity;

public interface TecPracticeDetailContract {
  interface View extends BaseView<Presenter> {

    void showReadingData(PracticeDetailEntity data);

    void showHomeWorkData(PracticeDetailEntity data);

    void setInitData(String practicePlanId, String practiceId, String classId);
  }

  interface Presenter extends BasePresenter {

    void loadReadingData(String token, String practicePlanId, int pageNum, int pageSize);

    void loadHomeWorkData(String token, String practicePlanId, String practiceId, String classId, String subjectName, int pageNum, int pageSize);
  }
}
