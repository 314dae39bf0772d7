/*
 * Supplies the fragment as the contract view, plus the two ids given at construction, returning
 * each unchanged. The AttendId and ClassId names keep the two String bindings apart for the
 * presenter's matching qualifiers.
 */
package com.jalvolix.ui.module.signIndetail.signhistory;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class SignHistoryModule {
    private final SignHistoryContract.View view;
    private String attendId;
    private String classId;

    public SignHistoryModule(SignHistoryContract.View view, String attendId, String classId) {
        this.view = view;
        this.attendId = attendId;
        this.classId = classId;
    }

    @Provides
    SignHistoryContract.View provideContractView() {
        return view;
    }

    @Provides
    @Named("AttendId")
    String provideAttendId() {
        return attendId;
    }

    @Provides
    @Named("ClassId")
    String provideClassId() {
        return classId;
    }
}
