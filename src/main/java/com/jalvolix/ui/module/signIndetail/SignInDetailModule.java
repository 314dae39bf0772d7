/*
 * Carries values that the activity gathers at runtime into the Dagger graph: the fragment as the
 * view, plus the attend id, class id and class name. The three strings share one type, so the
 * @Named qualifiers here must match those on the presenter constructor, or Dagger cannot tell them
 * apart.
 */
package com.jalvolix.ui.module.signIndetail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class SignInDetailModule {

    private final SignInDetailContract.View mView;
    private String mAttendId;
    private String mClassId;
    private String mClassName;

    public SignInDetailModule(SignInDetailContract.View view,String mAttendId,String mClassId,String mClassName){
        this.mView = view;
        this.mAttendId = mAttendId;
        this.mClassId = mClassId;
        this.mClassName = mClassName;
    }

    @Provides
    SignInDetailContract.View provideContractView() {
        return mView;
    }

    @Provides
    @Named("AttendId")
    String provideAttendId() {
        return mAttendId;
    }

    @Provides
    @Named("ClassId")
    String provideClassId() {
        return mClassId;
    }

    @Provides
    @Named("SignInClassName")
    String provideSignInClassName() {
        return mClassName;
    }
}
