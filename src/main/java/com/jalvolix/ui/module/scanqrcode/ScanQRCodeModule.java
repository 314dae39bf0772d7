/*
 * Supplies the view given at construction, which is the fragment on this screen, as the contract
 * view for the component.
 */
package com.jalvolix.ui.module.scanqrcode;

import dagger.Module;
import dagger.Provides;

@Module
public class ScanQRCodeModule {

    private final ScanQRCodeContract.View mView;

    public ScanQRCodeModule(ScanQRCodeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    ScanQRCodeContract.View provideContractView(){
        return mView;
    }

}
