/*
 * PayFactory.create has explicit branches for WECHAT and BANK_ONLINE; ALI goes through its default
 * branch.
 */
package app.pay;

/**
 * The ways to pay: Alipay, WeChat Pay and online banking (UnionPay).
 */
public enum PayType {
    ALI, WECHAT, BANK_ONLINE
}
