/*
 * Defines the contract between the role-set view and presenter. The view receives the school list
 * and the result of saving a role. The presenter offers chooseTec to load schools and saveRole to
 * submit the choice.
 */
package com.jalvolix.ui.module.roleset;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.newstyle.HomeEntity;

public interface RoleSetContract {

    interface View extends BaseView<Presenter> {

        void showRoleData(BaseEntity<ChooseTecSchoolEntity> schoolEntities);

        void showSaveRole(BaseEntity<HomeEntity> homeEntities);

    }

    interface Presenter extends BasePresenter {

        void chooseTec(String userIdentity);

        /**
         * The sixth parameter is named refCode in RoleSetPresenter and is passed on unchanged to
         * the service.
         */
        void saveRole(String userIdentity,String schoolCode,String subjectCode
        ,String gradeCode,String className,String studentId);
    }

}
