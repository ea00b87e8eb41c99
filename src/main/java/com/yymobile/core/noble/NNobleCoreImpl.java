/*
 * Keeps the bean by reference and gives null until one is set; the test changes asset on the
 * stored bean and expects the next popup to use it.
 */
package com.yymobile.core.noble;

import com.yymobile.core.noble.bean.NobleInfoBean;

public class NNobleCoreImpl implements INNobleCore {
    private NobleInfoBean mNobleInfoBean;

    @Override
    public NobleInfoBean getNobleInfoBean() {
        return mNobleInfoBean;
    }

    public void setNobleInfoBean(NobleInfoBean nobleInfoBean) {
        mNobleInfoBean = nobleInfoBean;
    }
}
