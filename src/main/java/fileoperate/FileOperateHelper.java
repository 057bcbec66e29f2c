package fileoperate;

/** Default bodies of FileOperateListener: the end of an operation needs nothing more by default. */
public final class FileOperateHelper {
    private FileOperateHelper() {
    }

    public static void operateEnd(FileOperateListener listener) {
    }
}
