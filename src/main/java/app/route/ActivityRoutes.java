/*
 * Table of string paths that identify activities for routing, each in the form /segment/name,
 * where the leading segment groups related screens (preview, exam, order, study2 and others),
 * though members of a group are scattered rather than sorted. As interface fields they are
 * implicitly public static final compile-time constants, so Java copies each literal into every
 * class that reads it, and a changed value reaches other compiled modules only once they are
 * rebuilt.
 */
package app.route;

/**
 *
 * Activity 集合路由
 * 例如: String xxxPath = "/xxx/xxxActivity"
 */
public interface ActivityRoutes {

    /**
     * Constant names drop the Activity suffix that most values keep, and some values carry no
     * suffix at all, so a value cannot be inferred from its constant name.
     */
    String refundListPath = "/order/RefundListActivity";
    String previewExpiredPath = "/preview/PreviewExpiredActivity";
    String writingCorrectionPickerPath = "/study2/writingCorrectionPicker";
    String paySuccessPath = "/order/PaySuccessActivity";
    String previewAnswerCardPath = "/preview/PreviewAnswerCardActivity";
    /**
     * Path strings are case-sensitive: SearchQuestion is capitalized while most segments are lower
     * case, so values must be copied exactly.
     */
    String questionFeedbackPath = "/SearchQuestion/QuestionFeedback";
    String studyReportPath = "/homework/StudyReportActivity";
    String previewVideoPath = "/preview/PreviewVideoActivity";
    String searchQuestionCameraPath = "/SearchQuestion/Camera";
    /**
     * /courser/ and /course/ are different prefixes, as are /bought_courser/, /courseV2/ and
     * /courseflag/; each constant keeps its own.
     */
    String commentPath = "/courser/CommentActivity";
    String previewTestResultPath = "/preview/PreviewTestResultActivity";
    /**
     * Some values name no Activity class at all, such as /upgrade/service, /scan/main and
     * /study2/multi.
     */
    String upgradeServicePath = "/upgrade/service";
    String errorBookExerciseListPath = "/homework/ErrorBookExerciseListActivity";
    String previewInteractPath = "/preview/PreviewInteractActivity";
    String scanMainPath = "/scan/main";
    String classAssignmentsPath = "/homework/ClassAssignmentsActivity";
    String previewInteractNewPath = "/preview/PreviewInteractNewActivity";
    String studyMultiPath = "/study2/multi";
    String courseSectionListPath = "/bought_courser/CourseSectionListActivity";
    String previewQuestionPath = "/preview/PreviewQuestionActivity";
    /**
     * Several values under /course/ run deeper, as /course/ui/activity/Name, with four segments
     * instead of two.
     */
    String liveSellCoursePath = "/course/ui/activity/LiveSellCourseActivity";
    String courseSectionDetailPath = "/bought_courser/CourseSectionDetailActivity";
    String transitionPath = "/preview/TransitionActivity";
    String courseFlagListPath = "/courseflag/CourseFlagListActivity";
    String newClassCourseDetailPath = "/courser/NewClassCourseDetailActivity";
    String previewLookQuestionAnalysisPath = "/preview/PreviewLookQuestionAnalysisActivity";
    String courseFlagBrowserPath = "/courseflag/CourseFlagBrowserActivity";
    String errorBookSelectTypePath = "/homework/ErrorBookSelectTypeActivity";
    String videoPlayPath = "/video/VideoPlayActivity";
    /**
     * The /cms/ material paths parallel the /library/ Materials paths further down;
     * materialBatchDownloadPath and materialsBatchDownloadPath differ by one letter but hold
     * different values, so choose by value.
     */
    String materialPreviewPath = "/cms/materialPreview";
    String errorBookInteractiveQuestionPath = "/homework/ErrorBookInteractiveQuestionActivity";
    String commonVideoPlayerPath = "/videoplayer/CommonVideoPlayerActivity";
    String materialBatchDownloadPath = "/cms/materialBatchDownload";
    /**
     * Gsx constants sit beside plain counterparts such as courseSectionListPath and
     * downloadCoursePath, and each holds a separate value.
     */
    String gsxCourseSectionListPath = "/bought_courser/GsxCourseSectionListActivity";
    String clazzListPath = "/course/activity/clazz_list";
    String materialDownloadListPath = "/cms/materialDownloadList";
    String videoPagePath = "/study/VideoPageActivity";
    String newCourseSearchPath = "/course/ui/activity/NewCourseSearchActivity";
    String materialDownloadDetailPath = "/cms/materialDownloadDetail";
    String selectSchoolPath = "/common/SelectSchoolActivity";
    String aiSearchPath = "/course/ui/activity/AISearchActivity";
    String materialVideoDetailPath = "/cms/materialVideoDetail";
    String gsxCoursePath = "/bought_courser/GsxCourseActivity";
    String inspectorAgainPath = "/course/ui/activity/InspectorAgainActivity";
    /**
     * This audio detail path sits under /study2/, unlike the /cms/ video detail path just above
     * it.
     */
    String materialAudioDetailPath = "/study2/materialAudioDetail";
    String presentCourseListPath = "/courser/PresentCourseListActivity";
    String inspectorSettingPath = "/course/ui/activity/InspectorSettingActivity";
    String fileBrowsePath = "/fileBrowse/FileBrowseActivity";
    String subCourseListPath = "/courser/SubCourseListActivity";
    String tutorChatHistoryPath = "/course/ui/activity/TutorChatHistoryActivity";
    String videoCourseDetailPath = "/courseV2/videoCourseDetail";
    String liveCourseSchedulePath = "/study/LiveCourseScheduleActivity";
    String aiSiteSearchPath = "/course/ui/activity/AISiteSearchActivity";
    String sharePosterPath = "/share/sharePoster";
    String reAddCommentPath = "/courser/ReAddCommentActivity";
    String hiddenCourseListPath = "/study/hidden_courser_list";
    String communityPostPickerPath = "/community/communityPostPickerActivity";
    /**
     * The /exam/ group is split across the file, and its stratified exam entries share the prefix
     * while diagnostic ones use /diagnostic/.
     */
    String doExamPath = "/exam/DoExamActivity";
    String settingPath = "/user/SettingActivity";
    String communityImagetextPath = "/community/communityImagetextActivity";
    /**
     * Several values end in ActivityKt, including examSubmittedPath, examReportPath,
     * stratifiedExamResultPath and the diagnostic and final report paths; that suffix belongs to
     * the string.
     */
    String examRejectPath = "/exam/ExamRejectActivityKt";
    String loginPath = "/account/LoginActivity";
    String photoEditorPath = "/community/PhotoEditorActivity";
    String examSubmittedPath = "/exam/ExamSubmittedActivityKt";
    String accountPasscodePath = "/account/AccountPasscodeActivity";
    /**
     * The two React Native entries differ only by the Landscape suffix and are distinct values.
     */
    String reactNativeMainPath = "/react_native/mainActivity";
    String examReportPath = "/exam/ExamReportActivityKt";
    String securityDetectionPath = "/account/SecurityDetectionActivity";
    String reactNativeLandscapePath = "/react_native/mainActivityLandscape";
    String liveExamPath = "/gt_live/LiveExamActivity";
    /**
     * The V2 constants are separate entries; wechatBindPhonePath without the suffix stays a
     * different value.
     */
    String wechatBindPhonePath = "/account/WechatBindPhoneActivity";
    String shortVideoMainPath = "/short_video/SVMainActivity";
    String webViewV2Path = "/web/NoahWebViewV2Activity";
    String wechatBindPhoneV2Path = "/account/WechatBindPhoneV2Activity";
    String hypnotistPath = "/xinli/hypnotistActivity";
    String nativeWebViewPath = "/web/NativeWebViewActivity";
    String changePasswordPath = "/account/ChangePasswordActivity";
    String aiSearchShotsPath = "/ai/search/camera/AiSearchShotsActivity";
    String splashPath = "/launch/SplashActivity";
    String examListPath = "/exam/ExamListActivity";
    String changePhonePath = "/account/ChangePhoneActivity";
    String subjectV2Path = "/course/activity/SubjectV2Activity";
    String accessoryMainPath = "/accessory/MainActivity";
    String examExplanationPath = "/exam/ExamExplanationActivity";
    String camera2Path = "/camera/Camera2Activity";
    String homeTopicPath = "/course/activity/HomeTopicActivity";
    String expressMessagePath = "/user/ExpressMessageActivity";
    String doStratifiedExamPath = "/exam/DoStratifiedExamActivity";
    String continuousShotsPath = "/camera/ContinuousShotsActivity";
    String x5ConfigPath = "/user/X5ConfigActivity";
    String messageMiddlePath = "/message_middle/MessageMiddleActivity";
    String stratifiedExamResultPath = "/exam/StratifiedExamResultActivityKt";
    String chooseCountryPath = "/common/ChooseCountryActivity";
    String messagePath = "/user/MessageActivity";
    String evaluationRecordListPath = "/exam/EvaluationRecordListActivity";
    /**
     * chooseCountryInDialogPath is a separate value from chooseCountryPath, not a variant flag on
     * it.
     */
    String chooseCountryInDialogPath = "/common/ChooseCountryActivityInDialog";
    String reportPath = "/user/ReportActivity";
    String interactiveQuestionPath = "/interactive/InteractiveQuestionActivity";
    String k12GuideGradePath = "/activity/K12GuideGradeActivity";
    String courseDownloadCenterPath = "/offline/CourseDownloadCenterActivity";
    String exchangedCoursePath = "/order/ExChangedCourseActivity";
    String learningAddressPath = "/target/LearningAddressActivity";
    String downloadCoursePath = "/offline/DownloadCourseActivity";
    String listenPracticeListPath = "/listen/ListenPracticeListActivity";
    String pickSubjectsPath = "/subject/PickSubjectsActivity";
    String gsxDownloadCoursePath = "/offline/GsxDownloadCourseActivity";
    String doListenPracticePath = "/listen/DoListenPracticeActivity";
    String intentionPath = "/guide/intention";
    String feedbackPath = "/user/FeedbackActivity";
    String lookListenPracticePath = "/listen/LookListenPracticeActivity";
    String intentionGuidePath = "/guide/intentionGuide";
    String netWorkCheckPath = "/user/NetWorkCheckActivity";
    String cartDetailPath = "/cart/CartDetailActivity";
    String learnGuidePath = "/guide/LearnGuideActivity";
    String netWorkPath = "/user/NetWorkActivity";
    String giftCourseListPath = "/cart/GiftCourseListActivity";
    /**
     * Three learn guide constants coexist, and the last ends its value in XinLI, cased differently
     * from its constant name.
     */
    String learnGuideNewPath = "/guide/LearnGuideActivityNew";
    String courseMaterialsPath = "/library/CourseMaterialsActivity";
    String giftCourseSuccessPath = "/cart/GiftCourseSuccessActivity";
    String learnGuideNewXinLiPath = "/guide/LearnGuideActivityNewXinLI";
    String materialsBatchDownloadPath = "/library/MaterialsBatchDownloadActivity";
    /**
     * /diagnostic/ also holds doHermesExercisePath near the end, so this group too is spread
     * across the file.
     */
    String diagnosticExamExplanationPath = "/diagnostic/DiagnosticExamExplanationActivity";
    /**
     * Marked deprecated, so any reference compiles with a deprecation warning while the value
     * itself still works; goodsPayPath carries the same marker.
     */
    @Deprecated String fileReaderPath = "/study/FileReaderActivity";
    String materialsDownloadListPath = "/library/MaterialsDownloadListActivity";
    String doDiagnosticExamPath = "/diagnostic/DoDiagnosticExamActivity";
    String studyAllPlanPath = "/study/StudyAllPlanActivity";
    String myOrderListPath = "/order/MyOrderListActivity";
    String lookDiagnosticExamPath = "/diagnostic/LookDiagnosticExamActivity";
    String myCoursesPath = "/study/myCourses";
    String orderDetailPath = "/order/OrderDetailActivity";
    String diagnosticExamReportPath = "/diagnostic/DiagnosticExamReportActivityKt";
    String photoAnalysisPath = "/study2/photoAnalysis";
    String admissionLetterDetailPath = "/order/AdmissionLetterDetailActivity";
    /**
     * The /final/ entries form an explanation, do, look and report set, whose report value again
     * ends in ActivityKt.
     */
    String finalExamExplanationPath = "/final/FinalExamExplanationActivity";
    String writePhotoAnalysisPath = "/study2/writePhotoAnalysis";
    String courseByCouponPath = "/order/CourseByCouponActivity";
    String doFinalExamPath = "/final/DoFinalExamActivity";
    String speechEvaluationPath = "/study2/speechEvaluation";
    String couponListPath = "/order/CouponListActivity";
    String lookFinalExamPath = "/final/LookFinalExamActivity";
    String speakReciteEvaluationPath = "/study2/speakReciteEvaluation";
    String transferSuccessPath = "/order/TransferSuccessActivity";
    /**
     * The segment /newExercise/ is itself camel case, unlike most lower-case segments.
     */
    String exerciseRejectPath = "/newExercise/ExerciseRejectActivity";
    /**
     * The flashAi constants hold values spelled flashAI, so case differs between names and values.
     */
    String flashAiLessonListPath = "/study2/flashAILessonList";
    String payPath = "/order/PayActivity";
    String exerciseSubmitNewPath = "/newExercise/ExerciseSubmitNewActivity";
    String flashAiVideoPath = "/study2/flashAIVideo";
    String cashierPath = "/order/CashierActivity";
    String lookExercisePath = "/newExercise/LookExerciseActivity";
    String bookAudioPlayerPath = "/study2/bookAudioPlayer";
    @Deprecated String goodsPayPath = "/order/GoodsPayActivity";
    String exerciseResultNewPath = "/newExercise/ExerciseResultNewActivity";
    String studyScanPath = "/study2/studyScan";
    String cartGoodsPayPath = "/order/CartGoodsPayActivity";
    String finalExamReportPath = "/final/FinalExamReportActivityKt";
    String studyCalculatePath = "/study2/studyCalculate";
    String refundDetailPath = "/order/RefundDetailActivity";
    String doHermesExercisePath = "/diagnostic/DoHermesExerciseActivity";
    /**
     * Entries follow no order, so a search by value before adding one keeps two constants from
     * holding the same path.
     */
    String studyCorrectMultiPath = "/study2/studyCorrectMulti";
}
