/*
 * Empty view and presenter contracts for the magic pen screen, adding nothing to BaseView or
 * BasePresenter.
 */
package com.jalvolix.oldzkjs.cusview.magicpen;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface MagicPenContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
