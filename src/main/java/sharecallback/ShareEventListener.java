package sharecallback;

import com.callaria.superclass.common.share.bean.StudyReportShareData;

/** Told whether the study report's share data came. */
public interface ShareEventListener {
    void onFail(String msg);

    void onSuccess(StudyReportShareData shareData);
}
