/*
 * Pairs the scan screen's view and presenter types; neither adds members beyond its base
 * interface.
 */
package com.jalvolix.ui.module.scanqrcode;

import com.jalvolix.base.BasePresenter;
import com.jalvolix.base.BaseView;

public interface ScanQRCodeContract {
    public interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter {

    }
}
