/*
 * Supplies the create-class dependency graph with the contract view, the edit type and the class
 * id, each exactly as it was handed to the constructor.
 */
package com.jalvolix.ui.moduletec.createclass;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CreateClassModule {

  private final CreateClassContract.View mView;
  private String mEditType;
  private String mClassId;
  public CreateClassModule(CreateClassContract.View view, String editType, String classid) {
    mView = view;
    mEditType = editType;
    mClassId = classid;
  }

  @Provides
  CreateClassContract.View provideContractView() {
    return mView;
  }

  /**
   * Edit type and class id are both Strings, so the Named qualifiers keep the two bindings apart.
   */
  @Provides
  @Named("EditType")
  String provideEditType() {
    return mEditType;
  }

  @Provides
  @Named("ClassId")
  String provideClassId() {
    return mClassId;
  }
}
