/*
 * Supplies the screen's contract view and three id strings to the component. The @Named qualifiers
 * keep the three String bindings apart, and each provider returns the value fixed at construction.
 */
package com.jalvolix.ui.moduletec.materialhistory.tecpracticedetail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class TecPracticeDetailModule {

  private final TecPracticeDetailContract.View mView;
  protected String mPracticePlanId;
  protected String mPracticeId;
  protected String mClassId;

  /**
   * The activity passes its fragment as the view, and it passes ids that it has already turned
   * from null into empty strings.
   */
  public TecPracticeDetailModule(TecPracticeDetailContract.View view,
      String practicePlanId, String practiceId, String classId) {
    this.mView = view;
    this.mPracticePlanId = practicePlanId;
    this.mPracticeId = practiceId;
    this.mClassId = classId;
  }

  @Provides
  TecPracticeDetailContract.View provideContractView() {
    return mView;
  }

  @Named("PracticePlanId")
  @Provides
  String providePracticePlanId() {
    return mPracticePlanId;
  }

  @Named("PracticeId")
  @Provides
  String providePracticeId() {
    return mPracticeId;
  }

  @Named("ClassId")
  @Provides
  String provideClassId() {
    return mClassId;
  }
}
