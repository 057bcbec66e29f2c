package com.valdenix.ui.extension;

import fileoperate.FileOperateListener;

/** Carries the listener of one save request. */
public class SaveCallbackRequest {
    private FileOperateListener listener;

    public void setListener(FileOperateListener listener) {
        this.listener = listener;
    }

    public FileOperateListener getListener() {
        return listener;
    }
}
