/*
 * Holds the start-topic view passed in at construction, for use by the presenter methods.
 */
package com.jalvolix.oldzkjs.datacourse.coursestart.startopic;

import javax.inject.Inject;

public class StartTopicPresenter implements StartTopicContract.Presenter{

    final StartTopicContract.View mView;

    @Inject
    StartTopicPresenter(StartTopicContract.View view){
        this.mView = view;
    }

    @Override
    public void requestData(String token, String courseId) {
    }
}
