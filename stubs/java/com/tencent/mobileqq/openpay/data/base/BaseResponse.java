/* Stand-in for QQ wallet open pay's BaseResponse (com.tencent.mobileqq.openpay), which no registry serves. */
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseResponse {
    public String apiName;
    public String serialNumber;
    public int retCode = -1;
    public String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
