package fileoperate;

/** Told how a file operation (saving images) went. */
public interface FileOperateListener {
    void operateSuccess(String filePath);

    void operateFail();

    void operateFailNoPermission();

    void operateEnd();
}
