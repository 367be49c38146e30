// Stand-in for the XG push SDK and its push server, which no registry serves: called members only.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
