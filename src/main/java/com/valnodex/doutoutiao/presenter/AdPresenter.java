package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.impl.AdModelImpl;

/**
 * Tells the server that an ad was viewed.
 */
public class AdPresenter {

    public void adCount(String id) {
        new AdModelImpl().adCount(id);
    }
}
