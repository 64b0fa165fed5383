/* Stand-in for QQ wallet open pay's IOpenApiListener (com.tencent.mobileqq.openpay), which no registry serves. */
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
