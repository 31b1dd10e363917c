// Stand-in for the old WeChat SDK's BaseReq (not served here): the base of every request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
