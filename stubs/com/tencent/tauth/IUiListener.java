// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, not served): how an answer from the
// QQ app reaches the program.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
