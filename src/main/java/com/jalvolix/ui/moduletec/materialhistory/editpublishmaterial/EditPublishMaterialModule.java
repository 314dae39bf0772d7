/*
 * Dagger module that hands the screen's view and three named strings to the injection graph; all
 * four values are fixed when the module is constructed. The @Named qualifiers keep the three
 * String bindings apart, since they would otherwise clash.
 */
package com.jalvolix.ui.moduletec.materialhistory.editpublishmaterial;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class EditPublishMaterialModule {
    private final EditPublishMaterialContract.View mView;
    private String mShowType;
    private String mPracticeId;
    private String mPracticePlanId;

    /**
     * Values are stored as given; a null here makes the matching factory's get throw later, when
     * something is injected.
     */
    public EditPublishMaterialModule(EditPublishMaterialContract.View view, String showType,
                                     String practiceId, String practicePlanId) {
        mView = view;
        mShowType = showType;
        mPracticeId = practiceId;
        mPracticePlanId = practicePlanId;
    }

    @Provides
    EditPublishMaterialContract.View provideContractView() {
        return mView;
    }

    @Provides
    @Named("ShowType")
    String provideShowType() {
        return mShowType;
    }

    @Provides
    @Named("PracticeId")
    String providePracticeId(){
        return mPracticeId;
    }

    @Provides
    @Named("PracticePlanId")
    String providePracticePlanId() {
        return mPracticePlanId;
    }
}
