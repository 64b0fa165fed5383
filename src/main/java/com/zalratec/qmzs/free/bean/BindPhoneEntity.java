/*
 * Bean of four strings (binding type, business code, message and user name), plus the busCode
 * value that marks a successful binding.
 */
package com.zalratec.qmzs.free.bean;

public class BindPhoneEntity {
    /**
     * The busCode of a successful binding.
     */
    public static final String BIND_SUCCESS = "bindSuccess";

    /**
     * bindType : 1
     * busCode : bindSuccess
     * busMsg : 绑定成功
     */

    private String bindType;
    /**
     * Test with BIND_SUCCESS.equals(busCode), which returns false instead of throwing while
     * busCode is still null.
     */
    private String busCode;
    private String busMsg;
    private String userName;

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getBusMsg() {
        return busMsg;
    }

    public void setBusMsg(String busMsg) {
        this.busMsg = busMsg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
