/*
 * Presenter for the drawing screen; it only keeps the view handed to its injected constructor and
 * has no behaviour of its own.
 */
package com.jalvolix.ui.module.magicpen;

import javax.inject.Inject;

/**
 * 涂鸦界面
 * 相关P层
 */

public class MagicPenPresenter implements MagicPenContract.Presenter {

    final MagicPenContract.View mView;

    @Inject
    MagicPenPresenter(MagicPenContract.View view) {
        this.mView = view;
    }
}
