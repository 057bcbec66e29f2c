// Stand-in for the QQ open SDK's DefaultUiListener (com.tencent.tauth, not served): an IUiListener
// whose methods do nothing, for listeners that override only some of them.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
