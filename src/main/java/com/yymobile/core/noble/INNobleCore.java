/*
 * Gives the current NobleInfoBean; NNobleCoreImpl is registered under it.
 */
package com.yymobile.core.noble;

import com.yymobile.core.noble.bean.NobleInfoBean;

public interface INNobleCore {
    NobleInfoBean getNobleInfoBean();
}
