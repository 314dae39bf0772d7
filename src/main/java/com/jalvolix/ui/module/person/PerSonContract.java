/*
 * Defines the calls between the person screen's presenter and its view. The view asks for the sex
 * choices, the stored profile, teacher subject and school options, and profile or avatar saves.
 * The presenter answers through the show* callbacks.
 */
package com.jalvolix.ui.module.person;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;
import com.jalvolix.entity.enums.SexType;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ChooseTecSchoolEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;

import java.util.List;

public interface PerSonContract {

    interface Presenter extends BasePresenter {

        List<SexType> getSexListData();

        void getMemberData(String token);

        /**
         * The fragment passes its token as rsa_des and the other values in exactly this order, so
         * any change here must keep both sides matching.
         */
        void saveInfo(String rsa_des, String name, String sex, String code, String birthday,String address,String nation,String interest,String specialty,String motto,String schoolId, String schoolName,String subjectId);

        void saveHeadImg(String rsa_des, String filePath);

        /**
         * The fragment calls this only for teachers, and the answer arrives in showRoleData.
         */
        void chooseTec(String token);
    }

    interface View extends BaseView<Presenter> {

        void showMemberData(OldMemberEntity result);

        void showUpMember(OldMemberEntity result);

        void showRoleData(BaseEntity<ChooseTecSchoolEntity> result);

        void showSaveInfoSuccess();

        void showSaveInfoError(int code, String message);

        void showSaveHeadImgSuccess();

        void showSaveHeadImgError(int code, String message);
    }
}
