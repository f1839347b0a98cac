/*
 * Loads one page of short videos from /wuli/list, sending the current user id along with the page.
 * The bean is passed on without any check on its data.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.Wuli;
import com.valnodex.doutoutiao.model.listener.OnWuliListener;
import com.valnodex.doutoutiao.model.listener.model.WuliModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/** Page index (from 1) of the short videos, each with the logged-in user's like state. */
public class WuliModelImpl implements WuliModel {

    @Override
    public void getWuliData(int index, final OnWuliListener listener) {
        HttpUtils.post("/wuli/list", HttpUtils.params("page", index, "userId", LoginStateUtils.getInstance().getUserId()),
                Wuli.class, new HttpUtils.Callback<Wuli>() {
                    @Override
                    public void onSucceed(Wuli bean) {
                        // There is no empty-page check here, so an empty page reaches
                        // loadDataSucceed like any other and the listener has to handle it.
                        listener.loadDataSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        listener.loadDataFailed();
                    }
                });
    }
}
