/*
 * Presenter for the magic pen screen that only keeps the view passed to its injected constructor
 * and defines no behaviour of its own.
 */
package com.jalvolix.oldzkjs.cusview.magicpen;

import javax.inject.Inject;

public class MagicPenPresenter implements MagicPenContract.Presenter {

    final MagicPenContract.View mView;

    @Inject
    MagicPenPresenter(MagicPenContract.View view) {
        mView = view;
    }
}
