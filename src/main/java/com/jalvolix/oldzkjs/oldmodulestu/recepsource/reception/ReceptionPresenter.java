/*
 * Holds the ReceptionContract.View passed to its @Inject constructor, which the view binding or
 * factory supplies.
 */
package com.jalvolix.oldzkjs.oldmodulestu.recepsource.reception;

import javax.inject.Inject;

@SuppressWarnings("SpellCheckingInspection")
public class ReceptionPresenter implements ReceptionContract.Presenter{

    final ReceptionContract.View mView;

    @Inject
    ReceptionPresenter(ReceptionContract.View view) {
        mView = view;
    }

    @Override
    public void requestData(String token, String resourceId) {

    }


}
